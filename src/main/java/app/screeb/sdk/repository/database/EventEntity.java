package app.screeb.sdk.repository.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One tracked event, as its JSON; sent marks one that has already gone out.
 */
@Entity(tableName = "events")
public class EventEntity {
    /**
     * The constructor leaves this at 0, so Room assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;

    @NonNull
    public String json;

    public boolean sent;

    public EventEntity(@NonNull String json, boolean sent) {
        this.json = json;
        this.sent = sent;
    }
}
