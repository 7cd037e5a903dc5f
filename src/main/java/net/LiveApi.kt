/*
 * Opens WebSockets to a fixed URL with the shared OkHttp client, passing each connection's events
 * to the given listener.
 */
package net

import com.squareup.moshi.Moshi
import debug.DebugConfig
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The live service: opens WebSockets to the live URL.
 */
class LiveApi(
    private val client: OkHttpClient,
    val moshi: Moshi,
    val debugConfig: DebugConfig,
    private val url: String
) {
    /**
     * newWebSocket returns at once and connects asynchronously.
     */
    fun connect(listener: WebSocketListener): WebSocket =
        client.newWebSocket(Request.Builder().url(url).build(), listener)
}
