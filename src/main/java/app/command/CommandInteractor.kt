/*
 * Runs tracking and targeting commands in the order they were queued. Any thread can enqueue into
 * CommandQueue, and flush() drains it on the calling thread, handing each command to the event
 * tracker, the pending-event sender, the targeting check or the visitor identification.
 */
package app.command

import app.command.model.Repository
import app.command.model.TargetingCommands
import app.command.model.TrackingCommands
import app.di.feature.FeatureInteractor
import app.di.feature.FeatureRepository
import app.usecase.EventTracker
import app.usecase.PendingEventsSender
import debug.DebugConfig
import model.Model
import prefs.Preferences
import screen.ScreenRepository
import storage.CacheRepository
import sync.SyncWorker
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The SDK manager: runs the tracking and targeting commands queued from any thread, in order.
 */
class CommandInteractor(
    val repository: Repository,
    val screenRepository: ScreenRepository,
    val model: Model,
    val syncWorker: SyncWorker,
    val featureInteractor: FeatureInteractor,
    val featureRepository: FeatureRepository,
    val eventTracker: EventTracker,
    val pendingEventsSender: PendingEventsSender,
    val preferences: Preferences,
    val debugConfig: DebugConfig,
    val cacheRepository: CacheRepository
) {
    /**
     * One shared FIFO for both command families, so a tracking command queued before a targeting
     * one also runs first.
     */
    val queue = CommandQueue()

    /**
     * Runs every queued command once; poll() hands each command to one caller only.
     */
    @Synchronized
    fun flush() {
        // Ends only when poll() finds the queue empty, so commands added while a flush is running
        // are run in the same call.
        while (true) {
            // The when has no else branch: a polled object matching none of the four cases is
            // dropped without effect.
            when (val command = queue.poll() ?: return) {
                is TrackingCommands.TrackEventCommand ->
                    eventTracker.track(command.name, command.type, command.properties)
                TrackingCommands.FlushEventsCommand -> pendingEventsSender.sendPendingEvents()
                TargetingCommands.TargetCheckCommand -> featureRepository.checkTargets()
                TargetingCommands.TargetSyncCommand -> syncWorker.identifyVisitor()
            }
        }
    }

    /**
     * The two enqueue overloads accept only the two sealed families, although the queue itself
     * holds Any.
     */
    class CommandQueue {
        private val commands = ConcurrentLinkedQueue<Any>()

        fun enqueue(command: TrackingCommands) {
            commands.add(command)
        }

        fun enqueue(command: TargetingCommands) {
            commands.add(command)
        }

        fun poll(): Any? = commands.poll()
    }
}
