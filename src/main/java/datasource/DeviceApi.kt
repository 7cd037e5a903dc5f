/*
 * Posts the API key, user id and screens to targeting/check and returns the response map, or null
 * on an I/O failure.
 */
package datasource

import debug.DebugConfig
import java.io.IOException
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The targeting remote data source: asks the API which survey is due for a visitor.
 */
class DeviceApi(private val service: TargetingCheckService, private val debugConfig: DebugConfig) {
    interface TargetingCheckService {
        @POST("targeting/check")
        fun check(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<Map<String, Any?>>
    }

    fun check(apiKey: String, userId: String, screens: List<String>): Map<String, Any?>? =
        try {
            // execute() blocks the calling thread; body() is also null for an unsuccessful HTTP
            // status, so both kinds of failure reach the caller as null.
            service.check(mapOf("api_key" to apiKey, "user_id" to userId, "screens" to screens)).execute().body()
        } catch (e: IOException) {
            debugConfig.logWarning("Sdk", "Target check failed: ${e.message}")
            null
        }
}
