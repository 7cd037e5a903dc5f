package app.start

import android.app.Activity
import android.os.Looper
import app.screeb.sdk.R
import di.AppModule
import di.DaggerSdkComponent
import h0.SurveyCardView
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import q0.NpsWidgetView
import q0.RatingWidgetView
import q0.TextWidgetView
import q0.ThankYouWidgetView
import stubs.ApiStandIn
import testing.await
import testing.trackScreenAndCheckTargets
import testing.descendants

@RunWith(RobolectricTestRunner::class)
class LiveSurveyTest {
    private val app = RuntimeEnvironment.getApplication()
    private val api = ApiStandIn()
    private lateinit var component: DaggerSdkComponent
    private lateinit var activity: Activity

    @After
    fun stop() {
        component.featureRegistryProvider.get().stop()
        api.shutdown()
    }

    private fun messages(type: String) = api.liveMessages.filter { it.getString("type") == type }

    /**
     * Searches the whole view tree of the activity's window, which is where the card stack is
     * added as content.
     */
    private fun <T> shown(type: Class<T>): List<T> = activity.window.decorView.descendants().filterIsInstance(type)

    /** Starts the SDK, tracks the survey's screen and lets the target check make it due. */
    private fun startOnCheckout() {
        component = SdkStart.start(app, "api-key", AppModule(app, api.apiUrl, api.liveUrl))
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        trackScreenAndCheckTargets(component, "checkout")
    }

    @Test
    fun answersGoOutAndEachBringsTheNextCardUntilTheThankYou() {
        startOnCheckout()
        await("the buttons card") { shown(NpsWidgetView::class.java).isNotEmpty() }
        // Lets posted main-thread work and its delays run for a second of fake time before any
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("survey-1", messages("start").single().getString("survey_id"))

        val buttons = shown(NpsWidgetView::class.java).single().buttonsRecycler
        // The third button is option 2, which the answer message must carry.
        buttons.getChildAt(2).performClick()
        await("the text card") { shown(TextWidgetView::class.java).isNotEmpty() }
        assertEquals(2, messages("answer").single().getInt("option"))
        // After the answer the list holds one item; tapping it must not add a second answer, as
        // the later count of one answer shows.
        assertEquals(1, buttons.adapter!!.itemCount)
        buttons.getChildAt(0).performClick()

        val text = shown(TextWidgetView::class.java).single()
        text.input.setText("Faster pages")
        text.submit.performClick()
        await("the thank-you card") { shown(ThankYouWidgetView::class.java).isNotEmpty() }
        assertEquals("Faster pages", messages("text").single().getString("text"))
        assertEquals(1, messages("answer").size)
        assertEquals(listOf("nps", "text_single", "thankyou"), api.widgetsSent)

        shown(ThankYouWidgetView::class.java).single().findViewById<android.view.View>(R.id.screebCloseSurvey).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // After idling, no SurveyCardView may remain in the window.
        assertEquals(emptyList<SurveyCardView>(), shown(SurveyCardView::class.java))
        await("the socket closed") { api.socketsClosed == 1 }
        assertEquals(1, messages("dismiss").size)
        // The display holds no survey once it is closed.
        assertNull(component.surveyDisplayProvider.get().current())
    }

    @Test
    fun anAutoClosingSurveyIsSubmittedWithItsRating() {
        api.survey.put("auto_close", true).getJSONArray("widgets").put(0, JSONObject().put("type", "rating").put("question", "Rate us"))
        startOnCheckout()
        await("the rating card") { shown(RatingWidgetView::class.java).isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Child 4 is the score 5; the click goes to the container view inside that item.
        shown(RatingWidgetView::class.java).single().scoreRecycler.getChildAt(4)
            .findViewById<android.view.View>(R.id.screeb_widget_score_container).performClick()
        await("the submission") { messages("submit").isNotEmpty() }
        // Exactly these three live messages in this order: no dismiss and no extra answer.
        assertEquals(listOf("start", "answer", "submit"), api.liveMessages.map { it.getString("type") })
    }
}
