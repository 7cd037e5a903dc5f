package dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

/**
 * The event batch DAO: the events that have gone out.
 */
@Dao
public interface EventDao {
    /**
     * Only rows already marked sent, oldest first by id.
     */
    @Query("SELECT json FROM events WHERE sent = 1 ORDER BY id")
    List<String> sent();
}
