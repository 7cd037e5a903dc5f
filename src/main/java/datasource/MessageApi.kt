/*
 * Identifies a visitor by posting the API key and user id to visitors/identify, returning true
 * only for a successful HTTP status.
 */
package datasource

import debug.DebugConfig
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The visitor remote data source: identifies a visitor to the API.
 */
class MessageApi(private val service: VisitorService, private val debugConfig: DebugConfig) {
    interface VisitorService {
        @POST("visitors/identify")
        fun identify(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<ResponseBody>
    }

    fun identify(apiKey: String, userId: String): Boolean =
        try {
            // execute() runs on the calling thread; only isSuccessful, a status from 200 to 299,
            // decides the result, and the body is not read.
            service.identify(mapOf("api_key" to apiKey, "user_id" to userId)).execute().isSuccessful
        } catch (e: IOException) {
            debugConfig.logWarning("Sdk", "Identifying the visitor failed: ${e.message}")
            false
        }
}
