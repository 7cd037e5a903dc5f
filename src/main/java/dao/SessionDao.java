/*
 * Room DAO for the events table: inserts events, reads the JSON of unsent rows in id order, and
 * counts or clears them.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.screeb.sdk.repository.database.EventEntity;

import java.util.List;

/**
 * The events DAO.
 */
@Dao
public interface SessionDao {
    @Insert
    void insert(EventEntity event);

    @Insert
    void insertAll(List<EventEntity> events);

    @Query("SELECT json FROM events WHERE sent = 0 ORDER BY id")
    List<String> pending();

    @Query("SELECT COUNT(*) FROM events WHERE sent = 0")
    int count();

    /**
     * Only rows with sent = 0 go; rows marked sent stay, unlike deleteAll.
     */
    @Query("DELETE FROM events WHERE sent = 0")
    void deletePending();

    @Query("DELETE FROM events")
    void deleteAll();
}
