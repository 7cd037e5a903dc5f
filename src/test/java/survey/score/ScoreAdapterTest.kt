/*
 * Checks that ScoreAdapter writes each ScoreChoice label into its holder's icon, and that tapping
 * an item reports its position to the ItemClickListener only while that choice is not answered.
 * EmojiManager is installed before any holder is created.
 */
package survey.score

import android.widget.FrameLayout
import app.screeb.sdk.survey.model.SurveyFormat
import choice.ScoreChoice
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.google.GoogleEmojiProvider
import m0.WidgetHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import widget.ItemClickListener

@RunWith(RobolectricTestRunner::class)
class ScoreAdapterTest {
    @Test
    fun answeredItemsIgnoreTapsAndOthersReportTheirPosition() {
        EmojiManager.install(GoogleEmojiProvider())
        val clicks = mutableListOf<Int>()
        // The host's methods do nothing, so the click list records only what reaches the
        // ItemClickListener.
        val host = object : WidgetHost {
            override fun selectOption(option: Int) = Unit
            override fun submitText(userText: String) = Unit
            override fun submitInBackground() = Unit
        }
        val adapter = ScoreAdapter(
            arrayListOf(ScoreChoice("1"), ScoreChoice("2", answered = true)), host,
            object : ItemClickListener {
                override fun onItemClick(position: Int) {
                    clicks.add(position)
                }
            },
            "#FF0000", false, SurveyFormat.CARD
        )
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // One holder is created and bound per position. Position 0 shows "1" and position 1 shows
        // "2". Both are tapped, but only position 0 is recorded, because choice "2" is marked
        // answered.
        for (position in 0..1) {
            val holder = adapter.onCreateViewHolder(parent, 0)
            adapter.onBindViewHolder(holder, position)
            assertEquals((position + 1).toString(), holder.icon.text.toString())
            holder.container.performClick()
        }
        assertEquals(listOf(0), clicks)
    }
}
