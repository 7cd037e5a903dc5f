/*
 * Declares storage for recorded events. It offers a presence check per user id and API key, saving
 * a named, typed and timestamped event with an optional data map, reading stored string keys and
 * values, replacing the keys, and a clear() operation.
 */
package app.event;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.ZonedDateTime;

public interface Store {

    /**
     * Checks whether events have been recorded for this user id and API key.
     */
    boolean contains(@NotNull String userId, @NotNull String apiKey);

    void save(
            @NotNull String name,
            @NotNull String type,
            @NotNull ZonedDateTime timestamp,
            @Nullable HashMap<String, Object> data
    );

    @NotNull
    List<String> keys();

    @NotNull
    List<String> values();

    void replaceAll(@NotNull List<String> keys);

    void clear();
}
