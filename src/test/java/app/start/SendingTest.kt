package app.start

import app.command.model.TrackingCommands
import di.AppModule
import di.DaggerSdkComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.ApiStandIn
import testing.await
import testing.background

@RunWith(RobolectricTestRunner::class)
class SendingTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var api: ApiStandIn
    private lateinit var component: DaggerSdkComponent

    private fun start(apiKey: String, quota: Int? = null) {
        api = ApiStandIn(quota)
        component = SdkStart.start(app, apiKey, AppModule(app, api.apiUrl, api.liveUrl))
    }

    /**
     * Reads the store's keys off the main thread; the counts below take one key per stored event.
     */
    private fun stored() = background { component.trackingEventRepositoryFactory.get().keys() }

    /**
     * Queues a flush command and drains the queue at once instead of waiting for a scheduler tick.
     */
    private fun flush() = background {
        val commands = component.trackingHandlerFactory.get().commandInteractor
        commands.queue.enqueue(TrackingCommands.FlushEventsCommand)
        commands.flush()
    }

    @After
    fun stop() {
        component.featureRegistryProvider.get().stop()
        api.shutdown()
    }

    @Test
    fun trackedEventsReachTheApiAndLeaveTheStore() {
        start("api-key")
        SdkStart.track("purchase", hashMapOf("amount" to 3))
        SdkStart.trackScreen("home")
        // Either both events are still stored or a flush already sent them, so the wait holds in
        // both orders.
        await("both events stored") { stored().size == 2 || api.events.isNotEmpty() }
        flush()
        await("both events sent") { api.events.size == 2 }
        val userId = component.cacheRepositoryProvider.get().userId()
        val sent = api.events.associateBy { it.getString("name") }
        assertEquals("track", sent.getValue("purchase").getString("type"))
        assertEquals(3, sent.getValue("purchase").getJSONObject("properties").getInt("amount"))
        assertEquals("screen", sent.getValue("home").getString("type"))
        // Screen events carry the cached user id.
        assertEquals(userId, sent.getValue("home").getString("user_id"))
        assertTrue(stored().isEmpty())
    }

    @Test
    fun withoutAnApiKeyNothingIsSent() {
        start("")
        SdkStart.track("purchase")
        await("the event stored") { stored().size == 1 }
        flush()
        assertTrue(api.events.isEmpty())
        // The flush leaves the unsent event in the store.
        assertEquals(1, stored().size)
    }

    @Test
    fun anExceededQuotaEndsTheSession() {
        start("api-key", quota = 1)
        SdkStart.track("first")
        SdkStart.track("second")
        // Counts stored and sent together, since some may have left the store already, or accepts
        // an early refusal.
        await("both events stored or sent, or their batch refused") {
            stored().size + api.events.size == 2 || api.rejectedBatches.isNotEmpty()
        }
        flush()
        await("the batch refused") { api.rejectedBatches.isNotEmpty() }
        // A refused batch leaves the current session inactive.
        assertTrue(component.cacheRepositoryProvider.get().currentSession()!!.isActive.not())
        SdkStart.track("later")
        // Half a second gives tracking time to run; with the session ended, nothing is stored.
        Thread.sleep(500)
        assertTrue(stored().isEmpty())
    }
}
