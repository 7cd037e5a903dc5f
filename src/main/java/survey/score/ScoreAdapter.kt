/*
 * Shows one score choice per row, inflating a card or standard item layout by survey format, and
 * reports taps to the item click listener with the bound position. Binding marks a row answered
 * when answers are shown for all rows or the choice itself is answered. Answered rows ignore taps,
 * and outside card format they also get an enlarged emoji and an animated tint toward the selected
 * color.
 */
package survey.score

import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.screeb.sdk.R
import app.screeb.sdk.survey.model.SurveyFormat
import choice.ScoreChoice
import com.vanniktech.emoji.EmojiTextView
import survey.animation.ColorAnimator
import widget.ItemClickListener
import m0.WidgetHost
import java.util.ArrayList

class ScoreAdapter(
    val dataSet: ArrayList<ScoreChoice>,
    val listener: WidgetHost,
    val viewListener: ItemClickListener,
    val selectedColor: String?,
    val showAnswers: Boolean,
    val surveyFormat: SurveyFormat,
) : RecyclerView.Adapter<ScoreAdapter.ScoreViewHolder>() {
    override fun getItemCount(): Int = dataSet.size

    /**
     * Ids derive from the label's hash, so two choices with the same label share an id.
     */
    override fun getItemId(position: Int): Long = dataSet[position].label.hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreViewHolder {
        val view = if (surveyFormat == SurveyFormat.CARD) {
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_screeb_widget_card_score_item,
                parent,
                false
            )
        } else {
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_screeb_widget_score_item,
                parent,
                false
            )
        }

        return ScoreViewHolder(view, viewListener, selectedColor)
    }

    override fun onBindViewHolder(holder: ScoreViewHolder, position: Int) {
        holder.icon.text = dataSet[position].label
        holder.itemPosition = position
        holder.answered = showAnswers || dataSet[position].answered
        // Card rows stop here once answered: they keep the label and the answered flag that blocks
        // taps, but get no size change or tint.
        if (holder.answered && surveyFormat == SurveyFormat.CARD) {
            return
        }
        if (holder.answered) {
            holder.icon.setEmojiSizeRes(R.dimen.screeb_widget_score_answered_text_size, true)
            holder.color?.let {
                // The container background must be a LayerDrawable with at least two layers; layer
                // 1 is the one tinted, from the default background color to the selected one, and
                // nothing is tinted when color is null.
                val layerDrawable = holder.container.background as LayerDrawable
                val context = holder.container.context
                val drawable = layerDrawable.getDrawable(1)
                ColorAnimator.animateDrawableColor(
                    context,
                    drawable,
                    it
                )
            }
        }
    }

    class ScoreViewHolder(
        view: View,
        viewListener: ItemClickListener,
        val color: String?,
    ) : RecyclerView.ViewHolder(view) {
        val container: ConstraintLayout = view.findViewById(R.id.screeb_widget_score_container)
        val icon: EmojiTextView = view.findViewById(R.id.screeb_widget_score_icon)
        /**
         * Updated on every bind, because a recycled holder is reused for other positions and the
         * click handler reports whatever was bound last.
         */
        var itemPosition: Int = 0
        var answered: Boolean = false

        init {
            container.setOnClickListener {
                if (answered) {
                    return@setOnClickListener
                }
                viewListener.onItemClick(itemPosition)
            }
        }
    }
}
