package app.usecase

import app.event.Store
import debug.DebugConfig
import storage.CacheRepository
import storage.DataStoreRepository
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

/**
 * Interactor class responsible for tracking user events.
 * Handles validation, session state and persistence.
 */
class EventTracker @Inject constructor(
    private val trackingEventRepository: Store,
    private val dataStoreRepository: DataStoreRepository,
    val screebLog: DebugConfig,
    private val cacheRepository: CacheRepository
) {

    /**
     * Both patterns are anchored and use +, so an empty name never matches.
     */
    companion object {
        // Regex for valid "track" event names (alphanumeric, underscore, space, dash)
        val trackNameRegex: Regex = Regex("^[0-9a-zA-Z_ -]+$")
        // Regex for valid "screen" event names (alphanumeric, underscore, space, dash, dot)
        val screenNameRegex: Regex = Regex("^[0-9a-zA-Z_ .-]+$")
    }

    /**
     * Tracks an event with a given name, type, and optional properties.
     * Validates the event name and properties before saving to the repository.
     *
     * @param name The name of the event.
     * @param type The type of the event (e.g. "track" or "screen").
     * @param properties Optional map of additional event properties.
     */
    fun track(name: String, type: String, properties: HashMap<String, Any?>?) {
        // Get current user session from cache
        val currentSession = cacheRepository.currentSession()

        // If there is a session and it's inactive, do not track the event
        if (currentSession != null && !currentSession.isActive) {
            // A missing session does not block tracking; only a present but inactive one does.
            return
        }

        // Validate the event name based on type and regex patterns
        val isValidName = name.length <= 128 &&
                (type == "track" && trackNameRegex.matches(name) ||
                        type == "screen" && screenNameRegex.matches(name))
        // A name over 128 characters, a bad name, or any type other than "track" or "screen" makes
        // this false.
        if (!isValidName) {
            // Invalid names are only logged; the event is still saved below.
            screebLog.logWarning("Screeb", "Invalid tracking name $name")
        }

        // Validate the properties map (nullable)
        if (!PropertyValidator.isValidProperties(properties)) {
            // Invalid properties are also only logged and saved unchanged.
            screebLog.logWarning("Screeb", "Invalid tracking property for event $name")
        }

        // Get current timestamp
        val date: ZonedDateTime = ZonedDateTime.now()
        // Save event to repository
        trackingEventRepository.save(name, type, date, properties)
        // Persist changes
        dataStoreRepository.persist()
    }
}
