// Stand-in for the vendor's API and its live survey socket server, which can't be had here: a
// MockWebServer on loopback that serves only the calls the SDK makes, answers from survey.json
// beside this file, and records what it received.
package stubs

import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject

class ApiStandIn(eventQuota: Int? = null) {
    private val data = JSONObject(javaClass.getResource("survey.json")!!.readText())
    /** The survey that the API targets; a test may change it before the target check. */
    val survey: JSONObject = data.getJSONObject("survey")
    private val widgets = survey.getJSONArray("widgets")
    private val quota = eventQuota ?: data.getInt("event_quota")
    private val server = MockWebServer()

    /** What the API and the live server received. */
    val events: MutableList<JSONObject> = CopyOnWriteArrayList()
    val rejectedBatches: MutableList<JSONObject> = CopyOnWriteArrayList()
    val identified: MutableList<JSONObject> = CopyOnWriteArrayList()
    val targetChecks: MutableList<JSONObject> = CopyOnWriteArrayList()
    val liveMessages: MutableList<JSONObject> = CopyOnWriteArrayList()
    val widgetsSent: MutableList<String> = CopyOnWriteArrayList()
    @Volatile var socketsClosed = 0

    /** Visitors who answered the survey to its end or dismissed it: it is no longer due for them. */
    private val done: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    val apiUrl: String get() = server.url("/rpc/").toString()
    val liveUrl: String get() = server.url("/live").toString().replaceFirst("http", "ws")

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/rpc/1.0/events" -> receiveEvents(JSONObject(request.body.readUtf8()))
                "/rpc/1.0/visitors/identify" -> JSONObject(request.body.readUtf8()).let {
                    identified.add(it)
                    json(JSONObject())
                }
                "/rpc/1.0/targeting/check" -> checkTargeting(JSONObject(request.body.readUtf8()))
                "/live" -> MockResponse().withWebSocketUpgrade(LiveSession())
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
    }

    fun shutdown() = server.shutdown()

    private fun json(body: JSONObject) =
        MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())

    /** A batch that would take the visitor past the event quota is refused with 429. */
    private fun receiveEvents(body: JSONObject): MockResponse {
        val batch = body.getJSONArray("events")
        val user = body.getString("user_id")
        synchronized(events) {
            if (events.count { it.getString("user_id") == user } + batch.length() > quota) {
                rejectedBatches.add(body)
                return MockResponse().setResponseCode(429)
            }
            for (i in 0 until batch.length()) events.add(batch.getJSONObject(i).put("user_id", user))
        }
        return json(JSONObject())
    }

    /** The survey is due once the visitor tracked its screen, until the visitor is done with it. */
    private fun checkTargeting(body: JSONObject): MockResponse {
        targetChecks.add(body)
        val screens = body.getJSONArray("screens")
        val tracked = (0 until screens.length()).any { screens.getString(it) == survey.getString("screen") }
        val due = tracked && body.getString("user_id") !in done
        val answer = JSONObject().put("survey", if (due) {
            JSONObject().put("channel_id", survey.getString("channel_id")).put("survey_id", survey.getString("survey_id"))
                .put("auto_close", survey.optBoolean("auto_close")).put("hide_after_submit", survey.optBoolean("hide_after_submit"))
        } else JSONObject.NULL)
        return json(answer)
    }

    /** One survey's live session: each answer brings the next widget, the last being the thank-you. */
    private inner class LiveSession : WebSocketListener() {
        private var next = 0

        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = JSONObject(text)
            liveMessages.add(message)
            when (message.getString("type")) {
                "start", "answer", "text" -> if (next < widgets.length()) {
                    val widget = widgets.getJSONObject(next++)
                    widgetsSent.add(widget.getString("type"))
                    webSocket.send(JSONObject().put("type", "widget").put("widget", widget).toString())
                    if (next == widgets.length()) done.add(message.getString("user_id"))
                }
                "dismiss", "complete", "submit" -> done.add(message.getString("user_id"))
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            socketsClosed++
            webSocket.close(1000, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = Unit
    }
}
