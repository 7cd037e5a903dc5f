package app.screeb.sdk.repository.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import dao.EventDao;
import dao.SessionDao;

/**
 * The SDK's database: the tracked events, kept until they are sent.
 */
@Database(entities = {EventEntity.class}, version = 1, exportSchema = false)
public abstract class ScreebDatabase extends RoomDatabase {
    // Changing EventEntity requires raising version and adding a migration.
    public abstract SessionDao sessionDao();

    public abstract EventDao eventDao();
}
