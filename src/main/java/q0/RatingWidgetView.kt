/*
 * Builds a rating card on the shared buttons layout, filling its horizontal list with five score
 * choices through a ScoreAdapter. configure must run first: it stores the host and the auto-close
 * flag that onItemClick reads, and installs the adapter that onItemClick needs. A tap marks one
 * score answered, reports its position to the host and may ask the host to submit.
 */
package q0

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.screeb.sdk.R
import app.screeb.sdk.survey.model.SurveyFormat
import choice.ScoreChoice
import com.vanniktech.emoji.EmojiTextView
import m0.WidgetHost
import survey.score.ScoreAdapter
import widget.ItemClickListener

/**
 * A rating card: the question and a row of scores from 1 to 5.
 */
class RatingWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ItemClickListener {
    val messageText: EmojiTextView
    val scoreRecycler: RecyclerView

    /**
     * Null until configure runs, so taps before then are dropped.
     */
    private var adapter: ScoreAdapter? = null
    private var host: WidgetHost? = null
    private var autoClose = false

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // findViewById below fails on these non-null fields if the layout lacks either id.
        inflater.inflate(R.layout.view_screeb_card_widget_buttons, this, true)
        messageText = findViewById(R.id.screeb_message_text)
        scoreRecycler = findViewById(R.id.screeb_widget_buttons_recycler_view)
        // Horizontal, so the five scores sit in one row.
        scoreRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun configure(
        listener: WidgetHost,
        question: String?,
        description: String?,
        color: String?,
        channelId: String,
        surveyId: String,
        autoClose: Boolean,
        hideAfterSubmit: Boolean
    ) {
        this.host = listener
        this.autoClose = autoClose
        // Question and description each take a line; a null one is dropped, and both null give
        // empty text.
        messageText.text = listOfNotNull(question, description).joinToString("\n")
        // Example: labels "1" to "5" sit at positions 0 to 4, so position 4 is the score 5.
        val scores = ArrayList((1..5).map { ScoreChoice(it.toString()) })
        adapter = ScoreAdapter(scores, listener, this, color, false, SurveyFormat.CARD).also { scoreRecycler.adapter = it }
    }

    /** The first score tapped is the card's one answer; an auto-closing survey is submitted with it. */
    override fun onItemClick(position: Int) {
        val adapter = adapter ?: return
        // Once any score is answered, later taps change and send nothing.
        if (adapter.dataSet.any { it.answered }) return
        adapter.dataSet[position].answered = true
        adapter.notifyItemChanged(position)
        // The host receives the zero-based position, not the score label.
        host?.selectOption(position)
        if (autoClose) host?.submitInBackground()
    }
}
