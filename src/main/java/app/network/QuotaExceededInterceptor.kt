package app.network

import app.session.SessionData
import debug.DebugConfig
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Ends the current session when the API answers that the quota is exceeded (HTTP 429).
 */
class QuotaExceededInterceptor(
    private val sessionManager: Provider<SessionData>,
    private val debugConfig: DebugConfig
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Any 429 ends the current session; the provider is resolved only then.
        if (response.code == 429) {
            sessionManager.get().endSession()
            debugConfig.logWarning("Sdk", "Quota exceeded: the session is ended")
        }
        // Returned unchanged, so the caller still sees the 429.
        return response
    }
}
