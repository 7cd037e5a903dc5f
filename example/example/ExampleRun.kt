/*
 * Drives ExampleActivity end to end under Robolectric, putting ApiStandIn's two URLs in the launch
 * intent so the SDK talks to that local API and live server, and prints each stage. After launch
 * it waits in turn for the visitor's identification, a target check with a card on screen, and the
 * NPS widget. It then clicks a score, fills and submits the text widget, saves a PNG of the
 * screen, closes the survey and waits for the tracked events. Each interaction looks up views that
 * the wait before it made sure were present, so the steps must stay in this order.
 */
package example

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import app.screeb.sdk.R
import app.start.SdkStart
import di.InjectorHolder
import di.DaggerSdkComponent
import h0.SurveyCardView
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import q0.NpsWidgetView
import q0.SurveyCardContainer
import q0.TextWidgetView
import q0.ThankYouWidgetView
import stubs.ApiStandIn
import testing.await
import testing.descendants

/**
 * Runs the example as a host app would, under Robolectric, against the stand-in in stubs/, and
 * prints what happens: mvn -B test -Dtest=ExampleRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExampleRun {
    private fun step(text: String) = println("[example] $text")

    /** Waits for the step, then lets the cards' animations run. */
    private fun waitFor(what: String, seconds: Long = 60, condition: () -> Boolean) {
        await(what, seconds, condition)
        // Idling the main looper for one simulated second runs whatever the main thread had posted
        // in that span, so the next step reads views as they stand after that work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun run() {
        val api = ApiStandIn()
        step("stand-in API at ${api.apiUrl}, live server at ${api.liveUrl}")
        val intent = Intent(RuntimeEnvironment.getApplication(), ExampleActivity::class.java)
            .putExtra(ExampleActivity.API_URL, api.apiUrl).putExtra(ExampleActivity.LIVE_URL, api.liveUrl)
        val activity = Robolectric.buildActivity(ExampleActivity::class.java, intent).setup().get()
        // Kept as the concrete component so the run can stop the feature registry at the end,
        // before the API shuts down.
        val component = InjectorHolder.Provider.getSdkComponent() as DaggerSdkComponent
        step("example started: tracked app_opened, plan_chosen {plan=pro, seats=3} and the screen checkout")
        val screen = activity.window.decorView
        fun cards() = screen.descendants().filterIsInstance<SurveyCardContainer>()
        // Reads each card's widget class from the first child of its widget container, so it
        // expects every card to hold at least one child.
        fun widgets() = cards().map { card -> card.widgetContainer.getChildAt(0).javaClass.simpleName }

        waitFor("the visitor's identification") { api.identified.isNotEmpty() }
        step("stand-in identified visitor ${api.identified.first().getString("user_id")}")
        // Thirty seconds here; the check has to have reached the API and a card has to be on
        // screen before the first widget is looked for.
        waitFor("the target check", 30) { api.targetChecks.isNotEmpty() && cards().isNotEmpty() }
        step("stand-in answered the target check for screens ${api.targetChecks.last().getJSONArray("screens")}: survey-1 is due")
        waitFor("the first widget") { screen.descendants().any { it is NpsWidgetView } }
        step("cards shown: ${widgets()} (widget types sent: ${api.widgetsSent})")

        // single() throws unless exactly one NPS widget is present.
        val buttons = screen.descendants().filterIsInstance<NpsWidgetView>().single().buttonsRecycler
        // Clicks the third laid-out button child, the one the next step reports as 'Very likely'.
        buttons.getChildAt(2).performClick()
        waitFor("the text card") { screen.descendants().any { it is TextWidgetView } }
        step("answered the button 'Very likely'; live server received ${api.liveMessages.last()}")
        step("cards shown: ${widgets()}")
        val text = screen.descendants().filterIsInstance<TextWidgetView>().single()
        text.input.setText("Faster pages, please")
        text.submit.performClick()
        waitFor("the thank-you card") { screen.descendants().any { it is ThankYouWidgetView } }
        step("answered the text; live server received ${api.liveMessages.last()}")
        step("cards shown: ${widgets()}")

        // The path is relative to the working directory; mkdirs creates target/example if needed.
        val picture = File("target/example/card.png").apply { parentFile.mkdirs() }
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        step("saved a picture of the card on screen to ${picture.absolutePath}")

        screen.descendants().first { it.id == R.id.screebCloseSurvey }.performClick()
        // Both must hold: no survey card view left and exactly one live socket closed on the API
        // side.
        waitFor("the survey to close") { screen.descendants().none { it is SurveyCardView } && api.socketsClosed == 1 }
        step("closed the survey; live server received ${api.liveMessages.last()} and its socket closed")

        // The three events are app_opened, plan_chosen and the checkout screen, so anything below
        // three means a flush has not reached the API yet.
        waitFor("the events", 45) { api.events.size >= 3 }
        // optJSONObject gives null for an event without properties; the empty string and trim()
        // then drop the trailing space.
        step("stand-in received events: ${api.events.map { "${it.getString("type")} ${it.getString("name")} ${it.optJSONObject("properties") ?: ""}".trim() }}")
        component.featureRegistryProvider.get().stop()
        api.shutdown()
        step("done")
    }
}
