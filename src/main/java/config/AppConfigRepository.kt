package config

/**
 * Sends the stored events to the API.
 */
interface AppConfigRepository {
    /**
     * Each string is one stored event's JSON.
     */
    fun sendEvents(events: List<String>)
}
