package datasource

import debug.DebugConfig
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The app config remote data source: sends the visitor's events to the API.
 */
class PreferenceStore(private val service: AppConfigService, private val debugConfig: DebugConfig) {
    interface AppConfigService {
        @POST("events")
        fun sendEvents(@Body body: RequestBody): Call<ResponseBody>
    }

    /** Each event is the JSON of one tracked event. */
    fun sendEvents(userId: String, events: List<String>): Boolean {
        // Each entry is parsed, so one malformed event throws JSONException before anything is
        // sent; an empty list still posts an empty events array.
        val body = JSONObject().put("user_id", userId).put("events", JSONArray(events.map { JSONObject(it) }))
        return try {
            // Blocking call; true only for a 2xx reply, false after an I/O failure.
            service.sendEvents(body.toString().toRequestBody("application/json".toMediaType())).execute().isSuccessful
        } catch (e: IOException) {
            debugConfig.logWarning("Sdk", "Sending events failed: ${e.message}")
            false
        }
    }
}
