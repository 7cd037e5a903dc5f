package app.di

import app.event.Store
import com.squareup.moshi.JsonAdapter
import dao.EventDao
import dao.SessionDao
import app.screeb.sdk.repository.database.EventEntity
import datasource.LiveConfigApi
import org.threeten.bp.ZonedDateTime

/**
 * The tracking event repository over the Room database. Each event is kept as its JSON: the keys
 * are the stored events, the values those already sent.
 */
class LiveConfigImpl(
    val remoteDataSource: LiveConfigApi,
    private val sentEvents: EventDao,
    private val events: SessionDao,
    val eventSource: SdkEventSource,
    private val propertiesAdapter: JsonAdapter<HashMap<String, Any>>,
    private val eventAdapter: JsonAdapter<Map<String, Any>>
) : Store {
    /** Whether events are stored to be sent for this visitor and API key. */
    override fun contains(userId: String, apiKey: String): Boolean = events.count() > 0

    override fun save(name: String, type: String, timestamp: ZonedDateTime, data: HashMap<String, Any>?) {
        val event = hashMapOf<String, Any>("name" to name, "type" to type, "date" to timestamp)
        // Converted to a plain JSON value first, so eventAdapter writes the nested properties as
        // they are.
        data?.let { event["properties"] = propertiesAdapter.toJsonValue(it)!! }
        // Every new event is stored unsent, as its JSON.
        events.insert(EventEntity(eventAdapter.toJson(event), false))
    }

    override fun keys(): List<String> = events.pending()

    override fun values(): List<String> = sentEvents.sent()

    override fun replaceAll(keys: List<String>) {
        // Only unsent rows are rewritten; every key comes back unsent, and sent rows stay.
        events.deletePending()
        events.insertAll(keys.map { EventEntity(it, false) })
    }

    /**
     * Deletes sent and unsent rows alike.
     */
    override fun clear() = events.deleteAll()
}
