package app.dispatch

import app.command.model.TrackingCommands
import app.di.feature.TargetingCommandInteractor
import app.usecase.TrackingCommandRelay
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import target.TargetCacheRepository

/**
 * Dispatches tracked user events to the tracking command queue.
 */
class TrackingDispatcher @Inject constructor(
    private val trackingEventCommandInteractor: TrackingCommandRelay,
    private val targetCacheRepository: TargetCacheRepository,
    private val targetingCommandInteractorProvider: Provider<TargetingCommandInteractor>
) {
    /**
     * properties is passed on as the same map object, so changes the caller makes after this
     * returns may be seen when the command runs.
     */
    fun track(
        name: String,
        type: String,
        properties: HashMap<String, Any?>?,
        scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
    ) {
        // Each call launches its own coroutine, so two calls made close together may be enqueued
        // in either order.
        scope.launch{
            // If the event being tracked is a screen, update the screen cache
            if (type == "screen") {
                // The screen is cached before the refresh so that refreshTargets() can see the new
                // screen.
                targetCacheRepository.addScreen(name)

                // Also refresh targeting, since new screen context may affect targets
                targetingCommandInteractorProvider.get().refreshTargets()
            }

            // Forward the tracked event to the command interactor for processing/storage
            trackingEventCommandInteractor.commandInteractor.queue.enqueue(TrackingCommands.TrackEventCommand(name, type, properties))
            // Flushing on every event sends it at once instead of waiting for the scheduler's
            // periodic flush command.
            trackingEventCommandInteractor.commandInteractor.flush()
        }
    }
}
