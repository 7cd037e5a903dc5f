package app.scheduler

import app.command.model.TargetingCommands
import app.command.model.TrackingCommands
import app.di.feature.TargetingCommandInteractor
import app.usecase.TrackingCommandRelay
import target.TargetCacheRepository
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton
import org.threeten.bp.LocalDateTime

/**
 * Periodically dispatches target check, target sync and tracking event flush commands,
 * and refreshes targets on every tick.
 */
@Singleton
class TargetRefreshScheduler @Inject constructor(
    @Named("TargetServiceExecutor")
    private val scheduler: ScheduledExecutorService,
    private val targetingCommandInteractorProvider: Provider<TargetingCommandInteractor>,
    private val trackingEventCommandInteractor: TrackingCommandRelay,
    private val targetCacheRepository: TargetCacheRepository
) {
    // Indicates whether the scheduler is currently running.
    private val running: AtomicBoolean = AtomicBoolean(false)

    // Holds the future of the currently scheduled refresh task.
    private var refreshTask: ScheduledFuture<*>? = null

    // Tracks the next scheduled target refresh time.
    private var nextTargetCheck: LocalDateTime? = null

    // Tracks the next scheduled sync time.
    private var nextSyncCheck: LocalDateTime? = null

    // Tracks the next scheduled event flush time.
    private var nextFlushCheck: LocalDateTime? = null

    // Default interval for refreshing targets (in seconds).
    private var targetIntervalSeconds = 15L

    // Default interval for syncing data (in seconds).
    private var syncIntervalSeconds = 30L

    // Default interval for flushing tracking events (in seconds).
    private var flushIntervalSeconds = 30L

    /**
     * Starts the scheduler at fixed intervals to:
     * - Refresh targets periodically
     * - Sync data periodically
     * - Flush pending tracking events
     */
    fun start() {
        // Retrieve intervals from the target cache repository.
        targetIntervalSeconds = targetCacheRepository.targetInterval()
        // Intervals are re-read on every call, even when already running, so a repeated start()
        // changes the spacing used by the live ticks from their next reschedule.
        syncIntervalSeconds = targetCacheRepository.syncInterval()
        flushIntervalSeconds = targetCacheRepository.flushInterval()

        // Schedule a recurring task if not already running.
        if (!running.get()) {
            // Set initial schedule for target refresh
            nextTargetCheck = LocalDateTime.now().plusSeconds(targetIntervalSeconds)

            // Schedule periodic execution of runScheduledRefresh() every 2 seconds starting immediately.
            refreshTask = scheduler.scheduleAtFixedRate(
                { runScheduledRefresh() },
                0L,  // initial delay
                2L,  // repeat interval
                TimeUnit.SECONDS
            )
            // The flag is set only after scheduling, so two threads calling start() together can
            // both pass the check and schedule two tasks.
            running.set(true)
        }
    }

    /**
     * Stops the scheduler by cancelling the recurring task.
     */
    fun stop() {
        // A no-op when not running; refreshTask is kept so a later start() simply replaces it.
        if (running.get()) {
            // A tick already in progress finishes its enqueues and flushes; only future ticks are
            // dropped.
            refreshTask?.cancel(false) // false = do not interrupt if running
            running.set(false)
        }
    }

    /**
     * Executes the scheduled refresh tasks based on elapsed intervals.
     */
    private fun runScheduledRefresh() {
        // If time to check targets, do so and set next check
        if (isDue(nextTargetCheck)) {
            // The provider is asked again on each use, so each step works with whatever instance
            // the provider returns at that moment.
            val commandInteractor = targetingCommandInteractorProvider.get().commandInteractor
            commandInteractor.queue.enqueue(TargetingCommands.TargetCheckCommand)
            commandInteractor.flush()
            // The next time is measured from when this step ran, not from the previous due time,
            // so drift adds up; with a 15 s interval and 2 s ticks a check actually runs about
            // every 16 s.
            nextTargetCheck = LocalDateTime.now().plusSeconds(targetIntervalSeconds)
        }

        // If time to send pending tracking events, do so and set next check
        if (isDue(nextFlushCheck)) {
            // nextFlushCheck starts as null, so the first tick after construction flushes at once.
            trackingEventCommandInteractor.commandInteractor.queue.enqueue(TrackingCommands.FlushEventsCommand)
            trackingEventCommandInteractor.commandInteractor.flush()
            nextFlushCheck = LocalDateTime.now().plusSeconds(flushIntervalSeconds)
        }

        // If time to perform sync operation, do so and set next check
        if (isDue(nextSyncCheck)) {
            // Like the flush, sync runs on the first tick because nextSyncCheck starts as null,
            // while the target check waits a full interval set in start().
            val commandInteractor = targetingCommandInteractorProvider.get().commandInteractor
            commandInteractor.queue.enqueue(TargetingCommands.TargetSyncCommand)
            commandInteractor.flush()
            nextSyncCheck = LocalDateTime.now().plusSeconds(syncIntervalSeconds)
        }

        // Always refresh targets after checking due times
        targetingCommandInteractorProvider.get().refreshTargets()
    }

    /**
     * Determines if the scheduled time has arrived.
     *
     * @param time the scheduled time to check.
     * @return true if no time is set or the scheduled time is before the current time.
     */
    private fun isDue(time: LocalDateTime?): Boolean {
        // Null counts as due; a time equal to now is not due until the next tick.
        return time?.isBefore(LocalDateTime.now()) ?: true
    }
}
