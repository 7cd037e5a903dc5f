package app.usecase

import app.di.StringUtils
import app.event.Store
import storage.CacheRepository
import storage.DataStoreRepository
import javax.inject.Inject
import config.AppConfigRepository

/**
 * Sends stored tracking events only when a user ID, an API key and a session that is not inactive
 * are all present.
 */
class PendingEventsSender @Inject constructor(
    private val cacheRepository: CacheRepository,
    private val dataStoreRepository: DataStoreRepository,
    private val trackingEventRepository: Store,
    private val appConfigRepository: AppConfigRepository
) {

    /**
     * Sends pending tracking events that have not yet been transmitted.
     */
    fun sendPendingEvents() {
        // Retrieve current user ID from cache
        val userId = cacheRepository.userId()

        // Retrieve current API key from persistent storage
        val apiKey = dataStoreRepository.apiKey()

        // If user ID is null or empty, or API key is missing, abort sending events
        if (userId.isNullOrEmpty() || StringUtils.isNullOrEmpty(apiKey)) {
            // userId and apiKey are both needed to look up the stored events, so sending stops if
            // either is missing.
            return
        }

        // Get the current session from the cache
        val currentSession = cacheRepository.currentSession()

        // If the session is inactive, abort sending events
        if (currentSession != null && !currentSession.isActive) {
            // No session lets sending go on, the same rule EventTracker uses for saving.
            return
        }

        // Check whether tracking events are stored for this user and API key
        val trackingEvents = trackingEventRepository.contains(userId, apiKey)

        // When contains() is false nothing is cleared or persisted, so stored events stay for a
        // later call.
        if (trackingEvents) {
            // Retrieve both the keys and values from the repository
            val existingEvents = trackingEventRepository.keys()
            // keys() and values() are taken one after the other, so events saved between the two
            // calls may fall into only one of them.
            val eventsToSend = trackingEventRepository.values()

            // Prepare a list for events to be sent
            val remainingEvents = mutableListOf<String>()

            // Keep the events that are not in the values list
            for (key in existingEvents) {
                // Keys that also appear among the values are left out.
                if (key !in eventsToSend) {
                    remainingEvents.add(key)
                }
            }

            // If there are events to send, replace repository events and send them
            if (remainingEvents.isNotEmpty()) {
                // The store is replaced with the remaining keys before sending, but clear() below
                // empties it whether or not sendEvents succeeds.
                trackingEventRepository.replaceAll(remainingEvents)

                // A list with nothing left is never sent, yet the store is still cleared.
                appConfigRepository.sendEvents(remainingEvents)
            }

            // Clear all events after sending
            trackingEventRepository.clear()

            // Persist the change
            dataStoreRepository.persist()
        }
    }
}
