/*
 * Exercises SurveyCardView end to end. It covers which widget view each WidgetType puts in a card,
 * how a stack of at most two cards is laid out, card colours, dragging the front card, and the
 * messages sent to the live socket of the local server in api. @Before starts the SDK against that
 * server and builds an activity. Each card view is configured for channel-1 and survey-1 and added
 * as content. settle() advances the main looper's clock so posted work finishes before assertions,
 * while await runs looper time and real time together, for results that arrive over the network.
 */
package h0

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.screeb.sdk.R
import app.screeb.sdk.survey.model.WidgetViewButton
import app.start.SdkStart
import di.AppModule
import di.DaggerSdkComponent
import e0.WidgetParameters
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import q0.NpsWidgetView
import q0.RatingWidgetView
import q0.SurveyCardContainer
import q0.TextWidgetView
import q0.ThankYouWidgetView
import stubs.ApiStandIn
import testing.await

@RunWith(RobolectricTestRunner::class)
class SurveyCardViewTest {
    private val app = RuntimeEnvironment.getApplication()
    private val api = ApiStandIn()
    private lateinit var component: DaggerSdkComponent
    private lateinit var activity: Activity

    @Before
    fun start() {
        component = SdkStart.start(app, "api-key", AppModule(app, api.apiUrl, api.liveUrl))
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun stop() {
        component.featureRegistryProvider.get().stop()
        api.shutdown()
    }

    private fun cardView() = SurveyCardView(activity).also {
        it.configure("channel-1", "survey-1", false, false)
        activity.addContentView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * Runs every main looper task due within one second of simulated time, including delayed
     * posts.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Children of screeb_card_root are read in order: index 0 is the back card and the last is the
     * front card, as the destructuring in later tests shows.
     */
    private fun SurveyCardView.cards(): List<SurveyCardContainer> =
        findViewById<FrameLayout>(R.id.screeb_card_root).let { stack -> (0 until stack.childCount).map { stack.getChildAt(it) as SurveyCardContainer } }

    /**
     * Every widget gets the same question, text and two buttons, "Yes" and "No". Only the type and
     * the optional fields vary between calls.
     */
    private fun widget(type: WidgetType, title: String? = null, color: String? = null, subtitle: String? = null, imageUrl: String? = null) =
        WidgetParameters(
            type, question = "Question?", title = title, subtitle = subtitle, color = color, text = "Text", imageUrl = imageUrl,
            buttons = listOf("Yes", "No").map { WidgetViewButton().apply { label = it } }
        )

    @Test
    fun eachWidgetTypeGivesItsCard() {
        // CHOICE and APP_REVIEW are expected to reuse NpsWidgetView, and both text types to share
        // TextWidgetView.
        val cards = mapOf(
            WidgetType.RATING to RatingWidgetView::class.java,
            WidgetType.NPS to NpsWidgetView::class.java,
            WidgetType.TEXT_SINGLE to TextWidgetView::class.java,
            WidgetType.TEXT_MULTI to TextWidgetView::class.java,
            WidgetType.CHOICE to NpsWidgetView::class.java,
            WidgetType.APP_REVIEW to NpsWidgetView::class.java,
            WidgetType.THANKYOU to ThankYouWidgetView::class.java
        )
        for ((type, card) in cards) {
            // A new card view per type keeps one card on the stack, so single() holds.
            val view = cardView()
            view.addWidget(widget(type))
            settle()
            val front = view.cards().single()
            assertEquals(View.VISIBLE, front.visibility)
            // The type name is the failure message, and the widget view is the first child of the
            // card's widgetContainer.
            assertSame(type.name, card, front.widgetContainer.getChildAt(0).javaClass)
        }
        val view = cardView()
        // SPENDING_LIMIT adds no card at all.
        view.addWidget(widget(WidgetType.SPENDING_LIMIT))
        settle()
        assertTrue(view.cards().isEmpty())
    }

    @Test
    fun appReviewThankYouClosesTheSurveyAndOpensTheStore() {
        val view = cardView()
        view.attachActivity(activity)
        view.addWidget(widget(WidgetType.APP_REVIEW_THANKYOU))
        // The intent is read before any looper idling, so the store page is opened within the
        // addWidget call itself. The URI is built from the activity's package name.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=${activity.packageName}", intent.dataString)
        // Only after 100 ms of looper time is the view expected to be detached, and the dismiss
        // message to reach the server's live session.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertNull(view.parent)
        await("the dismissal") { api.liveMessages.any { it.getString("type") == "dismiss" } }
    }

    @Test
    fun aThirdCardDropsTheOldestAndTheBackCardIsPushedUp() {
        val view = cardView()
        for (title in listOf("first", "second", "third")) {
            view.addWidget(widget(WidgetType.NPS, title = title))
            settle()
        }
        // Of the three cards only the last two remain: "first" was dropped, "second" sits behind
        // and "third" in front.
        val (back, front) = view.cards()
        assertEquals(listOf("second", "third"), listOf(back.titleView.text.toString(), front.titleView.text.toString()))
        // The back card is raised above the front one, scaled to 0.95, and given a colour filter
        // on layer 0 of its tile background. The front card keeps a translationY of 0.
        assertTrue(back.translationY < 0f)
        assertEquals(0.95f, back.scaleX, 0f)
        assertNotNull((back.tileRoot.background as LayerDrawable).getDrawable(0).colorFilter)
        assertEquals(0f, front.translationY, 0f)
    }

    @Test
    fun colourTitleSubtitleAndTheWhiteCardTint() {
        val view = cardView()
        // No settle between the two adds, so cards are created within addWidget. The image path
        // /rpc/icon.png matches no route in the server's dispatcher, so it is answered with 404.
        view.addWidget(widget(WidgetType.NPS, title = "Title", subtitle = "Subtitle", color = "#ffffff", imageUrl = api.apiUrl + "icon.png"))
        view.addWidget(widget(WidgetType.NPS, color = "#E3F2FD"))
        val (white, blue) = view.cards()
        assertEquals("Title", white.titleView.text.toString())
        assertEquals("Subtitle", white.subtitleView.text.toString())
        // The widget container takes the given colour as its background: "#ffffff" equals
        // Color.WHITE.
        assertEquals(Color.WHITE, (white.widgetContainer.background as ColorDrawable).color)
        // Only the white card gets a colour filter on layer 1 of its tile background; the light
        // blue card has none.
        assertNotNull((white.tileRoot.background as LayerDrawable).getDrawable(1).colorFilter)
        assertEquals(Color.parseColor("#E3F2FD"), (blue.widgetContainer.background as ColorDrawable).color)
        assertNull((blue.tileRoot.background as LayerDrawable).getDrawable(1).colorFilter)
    }

    @Test
    fun aDragIsClampedSnapsOnReleaseAndMovesTheBackCard() {
        val view = cardView()
        view.addWidget(widget(WidgetType.NPS))
        settle()
        view.addWidget(widget(WidgetType.NPS))
        settle()
        val (back, front) = view.cards()
        // Each touch goes straight to the front card's tile root at x = 0 and the given y, with
        // fresh timestamps.
        fun touch(action: Int, y: Float) {
            val time = SystemClock.uptimeMillis()
            front.tileRoot.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 0f, y, 0))
        }
        // The drag starts a quarter of maxOffset down. If maxOffset were 400, grip would be 100
        // and the later move would go to 100 − 160 = −60.
        val grip = front.maxOffset / 4
        touch(MotionEvent.ACTION_DOWN, grip)
        // Dragging above the start keeps the tile at 0, and dragging far below stops it at
        // maxOffset. Meanwhile the back tile follows at expandedRatio times the front tile's
        // offset.
        touch(MotionEvent.ACTION_MOVE, -500f)
        assertEquals(0f, front.tileRoot.y, 0f)
        touch(MotionEvent.ACTION_MOVE, 10_000f)
        assertEquals(front.maxOffset, front.tileRoot.y, 0f)
        assertEquals(back.expandedRatio * front.maxOffset, back.tileRoot.y, 0.01f)
        // After moving back up by 0.4·maxOffset and releasing, the front card is expected at
        // maxOffset and the back card at 0.
        touch(MotionEvent.ACTION_MOVE, grip - 0.4f * front.maxOffset)
        touch(MotionEvent.ACTION_UP, grip)
        assertEquals(front.maxOffset, front.tileRoot.y, 0f)
        assertEquals(0f, back.tileRoot.y, 0f)

        // A second gesture, starting at 0 and moving up by maxOffset − 20, returns the front card
        // to 0 on release. The back tile ends at maxOffset + dynamicHeight + |pendingHeight|.
        // pendingHeight!! throws if it is still null after the gesture.
        touch(MotionEvent.ACTION_DOWN, 0f)
        touch(MotionEvent.ACTION_MOVE, -front.maxOffset + 20f)
        touch(MotionEvent.ACTION_UP, 0f)
        assertEquals(0f, front.tileRoot.y, 0f)
        assertEquals(back.maxOffset + back.dynamicHeight + Math.abs(back.pendingHeight!!), back.tileRoot.y, 0.01f)
    }

    @Test
    fun aRatingIsSentOnceToTheLiveSession() {
        val view = cardView()
        view.addWidget(widget(WidgetType.RATING))
        settle()
        val scores = (view.cards().single().widgetContainer.getChildAt(0) as RatingWidgetView).scoreRecycler
        // Clicks the score item at child index 3, then waits until an "answer" message reaches the
        // live session.
        scores.getChildAt(3).findViewById<View>(R.id.screeb_widget_score_container).performClick()
        await("the rating") { api.liveMessages.any { it.getString("type") == "answer" } }
        for (score in listOf(3, 1)) scores.getChildAt(score).findViewById<View>(R.id.screeb_widget_score_container).performClick()
        // Further answers can't be awaited as absent, so after tapping 3 and then 1 the test waits
        // 300 ms. Exactly one answer, with option 3, must have been sent.
        Thread.sleep(300)
        assertEquals(listOf(3), api.liveMessages.filter { it.getString("type") == "answer" }.map { it.getInt("option") })
    }

    @Test
    fun theCloseButtonsDismissAndTheViewIsGoneAfter100Ms() {
        // Both close buttons are tried, each on a new card view. Server counters add up across
        // iterations, so dismissals and closed sockets are compared against the count taken at the
        // start.
        for (close in listOf(R.id.screeb_close, R.id.screebCloseSurvey)) {
            val closed = api.socketsClosed
            val view = cardView()
            view.attachActivity(activity)
            view.addWidget(widget(WidgetType.THANKYOU))
            settle()
            // Takes the first card that contains this close button.
            view.cards().mapNotNull { it.findViewById<View>(close) }.first().performClick()
            // At 99 ms of looper time the view is still attached, and one millisecond later it is
            // detached. The survey display then holds no current survey.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99))
            assertNotNull(view.parent)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
            assertNull(view.parent)
            assertNull(component.surveyDisplayProvider.get().current())
            await("the dismissal") { api.liveMessages.count { it.getString("type") == "dismiss" } == closed + 1 }
            await("the socket closed") { api.socketsClosed == closed + 1 }
        }
    }
}
