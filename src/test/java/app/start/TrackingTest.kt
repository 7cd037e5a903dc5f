/*
 * Covers how tracked events and screens are kept locally: each test starts the SDK with an empty
 * key and loopback URLs, tracks something, then polls the tracking event repository until the
 * stored entries appear. Storing runs asynchronously, so every positive check goes through await
 * and a fresh read of the store. The tests also cover warnings for invalid names and properties,
 * an ended session that stores nothing, and a user id that stays the same across a second start.
 */
package app.start

import di.AppModule
import di.DaggerSdkComponent
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import testing.await
import testing.background

@RunWith(RobolectricTestRunner::class)
class TrackingTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var component: DaggerSdkComponent

    /** Without an API key nothing is sent, so what is tracked stays in the Store. */
    private fun start(): DaggerSdkComponent =
        SdkStart.start(app, "", AppModule(app, "http://127.0.0.1:9/rpc/", "ws://127.0.0.1:9/ws")).also { component = it }

    /**
     * Each key in the repository is an event's JSON text, parsed back here. The read runs on a
     * background thread because Room refuses queries on the main thread.
     */
    private fun stored(): List<JSONObject> =
        background { component.trackingEventRepositoryFactory.get().keys() }.map { JSONObject(it) }

    @After
    fun stop() {
        component.featureRegistryProvider.get().stop()
    }

    @Test
    fun anEventIsStoredWithItsTypeAndProperties() {
        start()
        SdkStart.track("purchase", hashMapOf("amount" to 12.5, "paid" to true))
        await("the event") { stored().isNotEmpty() }
        // single() also fails if the one track call stored more than one entry.
        val event = stored().single()
        assertEquals("purchase", event.getString("name"))
        assertEquals("track", event.getString("type"))
        // A delta of 0.0 demands an exact match, which 12.5 meets because it is exactly
        // representable as a double.
        assertEquals(12.5, event.getJSONObject("properties").getDouble("amount"), 0.0)
        assertTrue(event.getJSONObject("properties").getBoolean("paid"))
        // getString throws if "date" is absent, so this line mainly checks that the stored event
        // carries a date.
        assertNotNull(event.getString("date"))
    }

    @Test
    fun aScreenIsAddedToTheTargetCacheAndStored() {
        start()
        SdkStart.trackScreen("checkout.page")
        await("the screen") { stored().isNotEmpty() }
        assertEquals("screen", stored().single().getString("type"))
        // The target cache keeps the screen names in a list; after one trackScreen it holds only
        // this one.
        assertEquals(listOf("checkout.page"), component.targetCacheRepositoryProvider.get().screens())
    }

    @Test
    fun invalidNamesAndPropertiesAreLoggedAndStillStored() {
        start()
        SdkStart.track("bad/name")
        // A Long value and a nested map are both refused by PropertyValidator, yet the event is
        // still expected in the store, with the map written as a JSON object.
        SdkStart.track("ok", hashMapOf("too-long" to 1L, "address" to mapOf("city" to "Lyon", "zip" to 69001)))
        await("both events") { stored().size == 2 }
        // ShadowLog captures Android log calls, and here only those under the "Screeb" tag are
        // read.
        val warnings = ShadowLog.getLogsForTag("Screeb").map { it.msg }
        // Passing the full list as the message shows every logged warning when the assertion
        // fails.
        assertTrue(warnings.toString(), warnings.contains("Invalid tracking name bad/name"))
        assertTrue(warnings.toString(), warnings.contains("Invalid tracking property for event ok"))
        val address = stored().single { it.getString("name") == "ok" }.getJSONObject("properties").getJSONObject("address")
        assertEquals("Lyon", address.getString("city"))
        assertEquals(69001, address.getInt("zip"))
    }

    @Test
    fun anInactiveSessionStoresNothing() {
        start()
        component.cacheRepositoryProvider.get().endSession()
        SdkStart.track("ignored")
        // The absence of an event can't be awaited, so the test waits a fixed 500 ms before
        // reading the store.
        Thread.sleep(500)
        assertTrue(stored().isEmpty())
    }

    @Test
    fun theUserIdSurvivesASecondStart() {
        // The first component is stopped before the second start, and start() reassigns component,
        // so @After stops the second one.
        val first = start().cacheRepositoryProvider.get().userId()
        component.featureRegistryProvider.get().stop()
        val second = start().cacheRepositoryProvider.get().userId()
        assertNotNull(first)
        assertEquals(first, second)
        // second is known to be non-null here because it equals first, which the assertNotNull
        // above already checked.
        assertTrue(second!!.isNotEmpty())
    }
}
