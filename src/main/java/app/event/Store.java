package app.event;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.ZonedDateTime;

public interface Store {

    /**
     * Checks whether an event has already been recorded for this pair of ids.
     */
    boolean contains(@NotNull String eventId, @NotNull String surveyId);

    /**
     * The data map may be null when an event carries no extra fields.
     */
    void save(
            @NotNull String eventId,
            @NotNull String surveyId,
            @NotNull ZonedDateTime timestamp,
            @Nullable HashMap<String, Object> data
    );

    @NotNull
    List<String> keys();

    @NotNull
    List<String> values();

    /**
     * Takes keys only, so any entries saved under other keys are dropped.
     */
    void replaceAll(@NotNull List<String> keys);

    void clear();
}
