package di

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks every API call for JSON.
 */
class NetworkInterceptor : Interceptor {
    /**
     * header() replaces any Accept value the call already set rather than adding a second one.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
