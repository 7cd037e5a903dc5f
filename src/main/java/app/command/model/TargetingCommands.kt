package app.command.model

/**
 * Commands of the targeting queue.
 */
sealed class TargetingCommands {
    /**
     * Singletons, so when matches them by identity; queuing twice runs twice.
     */
    object TargetCheckCommand : TargetingCommands()

    object TargetSyncCommand : TargetingCommands()
}
