/*
 * Keeps one WebSocket to the live server for the survey on screen. start() connects, decodes each
 * incoming text frame into a JsonLiveResponseMessage for the caller's callback, then sends
 * "start". send() builds every outgoing message from the current survey, user id, API key and
 * clock. stop() closes the socket with code 1000 and forgets it.
 */
package app.di

import app.screeb.sdk.repository.model.JsonLiveResponseMessage
import app.screeb.sdk.repository.model.JsonSendLive
import com.squareup.moshi.JsonAdapter
import debug.DebugConfig
import net.LiveApi
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime
import sessions.SessionStore
import storage.CacheRepository
import storage.DataStoreRepository

/**
 * The live survey repository: a WebSocket to the live server for the survey on screen.
 */
class LiveRepositoryImpl(
    private val liveApi: LiveApi,
    private val messageAdapter: JsonAdapter<JsonLiveResponseMessage>,
    private val sendLiveAdapter: JsonAdapter<JsonSendLive>,
    private val cacheRepository: CacheRepository,
    val eventSource: SdkEventSource,
    private val clock: Clock,
    private val dataStoreRepository: DataStoreRepository,
    private val debugConfig: DebugConfig
) : SessionStore {
    /**
     * Set by start() and cleared by stop(); while null, send() sends nothing.
     */
    @Volatile
    private var socket: WebSocket? = null

    override fun start(onMessage: (JsonLiveResponseMessage) -> Unit) {
        socket = liveApi.connect(object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                // Frames that decode to null are dropped without reaching the callback.
                messageAdapter.fromJson(text)?.let(onMessage)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // Failures are only logged here; nothing reconnects.
                debugConfig.logWarning("Sdk", "Live session failed: ${t.message}")
            }
        })
        // Sent right after connect; OkHttp queues outgoing messages until the socket is open.
        send("start")
    }

    /**
     * option and text stay null for message types that carry neither.
     */
    override fun send(type: String, option: Int?, text: String?) {
        val survey = cacheRepository.currentSurvey
        val message = JsonSendLive()
        message.type = type
        message.channelId = survey?.channelId
        message.surveyId = survey?.surveyId
        message.userId = cacheRepository.userId()
        message.apiKey = dataStoreRepository.apiKey()
        message.option = option
        message.text = text
        message.date = ZonedDateTime.now(clock)
        socket?.send(sendLiveAdapter.toJson(message))
    }

    override fun stop() {
        // 1000 is the WebSocket normal-closure code.
        socket?.close(1000, null)
        socket = null
    }
}
