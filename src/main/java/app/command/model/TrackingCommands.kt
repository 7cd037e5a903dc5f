/*
 * Tracking commands for CommandInteractor's queue: record one event, or send the events waiting to
 * go out.
 */
package app.command.model

/**
 * Commands of the tracking queue.
 */
sealed class TrackingCommands {
    /**
     * properties is null when the event carries none.
     */
    data class TrackEventCommand(
        val name: String,
        val type: String,
        val properties: HashMap<String, Any?>?
    ) : TrackingCommands()

    object FlushEventsCommand : TrackingCommands()
}
