/*
 * Checks that tracking a screen the served survey does not target leads to a target check that
 * carries that screen, and leaves no survey card anywhere in the activity's view tree. The SDK
 * starts against the local server in api, an activity is built, and the screen is tracked and
 * checked at once, so the assertions run with no scheduler tick pending.
 */
package app.start

import android.app.Activity
import di.AppModule
import di.DaggerSdkComponent
import h0.SurveyCardView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.ApiStandIn
import testing.trackScreenAndCheckTargets
import testing.descendants

@RunWith(RobolectricTestRunner::class)
class TargetingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val api = ApiStandIn()
    private lateinit var component: DaggerSdkComponent
    private lateinit var activity: Activity

    private fun startAndTrackScreen(screen: String) {
        component = SdkStart.start(app, "api-key", AppModule(app, api.apiUrl, api.liveUrl))
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Returns only once the target cache holds exactly this screen, the queued target check
        // has been flushed, targets are refreshed and the main looper is idle, so any card would
        // already be attached.
        trackScreenAndCheckTargets(component, screen)
    }

    /**
     * Walks the whole decor view tree recursively, so a card nested at any depth is found.
     */
    private fun cards() = activity.window.decorView.descendants().filterIsInstance<SurveyCardView>()

    @After
    fun stop() {
        component.featureRegistryProvider.get().stop()
        api.shutdown()
    }

    @Test
    fun aScreenThatIsNotTargetedShowsNothing() {
        startAndTrackScreen("home")
        // The request body's screens array takes its first entry from the target cache, so "home"
        // here shows the tracked screen reached the server.
        assertEquals("home", api.targetChecks.last().getJSONArray("screens").getString(0))
        assertTrue(cards().isEmpty())
    }
}
