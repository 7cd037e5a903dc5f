package app.start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.command.model.TargetingCommands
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
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import stubs.ApiStandIn
import testing.await
import testing.background

fun View.descendants(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())

@RunWith(RobolectricTestRunner::class)
class TargetingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val api = ApiStandIn()
    private lateinit var component: DaggerSdkComponent
    private lateinit var activity: Activity

    private fun startAndTrackScreen(screen: String) {
        component = SdkStart.start(app, "api-key", AppModule(app, api.apiUrl, api.liveUrl))
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        SdkStart.trackScreen(screen)
        await("the screen tracked") { component.targetCacheRepositoryProvider.get().screens() == listOf(screen) }
        val targeting = component.commandDispatcherFactory.get()
        background {
            targeting.commandInteractor.queue.enqueue(TargetingCommands.TargetCheckCommand)
            targeting.commandInteractor.flush()
        }
        targeting.refreshTargets()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun cards() = activity.window.decorView.descendants().filterIsInstance<SurveyCardView>()

    @After
    fun stop() {
        component.featureRegistryProvider.get().stop()
        api.shutdown()
    }

    @Test
    fun aTargetedScreenMakesTheSurveyDueAndShowsItsCards() {
        startAndTrackScreen("checkout")
        assertEquals(1, cards().size)
        assertEquals("checkout", api.targetChecks.last().getJSONArray("screens").getString(0))
        await("the first widget") { api.widgetsSent.isNotEmpty() }
    }

    @Test
    fun aScreenThatIsNotTargetedShowsNothing() {
        startAndTrackScreen("home")
        assertTrue(api.targetChecks.isNotEmpty())
        assertTrue(cards().isEmpty())
    }
}
