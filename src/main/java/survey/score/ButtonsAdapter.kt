/*
 * Turns a list of buttons into centered TextViews created in code, coloring each one by its
 * selected flag and reporting taps by adapter position.
 */
package survey.score

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.screeb.sdk.R
import app.screeb.sdk.survey.model.SurveyFormat
import app.screeb.sdk.survey.model.WidgetViewButton
import m0.ButtonSelectionListener
import m0.WidgetHost

/**
 * The buttons of a buttons or choice card. A tap goes to viewListener; buttonSelectionListener
 * hands the choice to the host.
 */
class ButtonsAdapter(
    val dataSet: ArrayList<WidgetViewButton>,
    listener: WidgetHost,
    private val viewListener: ButtonSelectionListener,
    private val color: String?,
    val language: String?,
    val buttonStyle: String?,
    val surveyFormat: SurveyFormat
) : RecyclerView.Adapter<ButtonsAdapter.ButtonViewHolder>() {
    /**
     * Passes the index to the host's selectOption unchanged.
     */
    val buttonSelectionListener = object : ButtonSelectionListener {
        override fun onButtonSelected(index: Int) = listener.selectOption(index)
    }

    override fun getItemCount(): Int = dataSet.size

    /**
     * Ids come from label hashes, so buttons with the same label share an id; RecyclerView uses
     * them only once stable ids are enabled.
     */
    override fun getItemId(position: Int): Long = dataSet[position].label.hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
        val button = TextView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            // Padding is in raw pixels, so it looks smaller on dense screens.
            setPadding(24, 24, 24, 24)
            setTextColor(parent.context.resources.getColor(R.color.screeb_text, null))
        }
        return ButtonViewHolder(button)
    }

    override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
        val button = dataSet[position]
        holder.label.text = button.label
        // A null color falls back to light gray; a string parseColor cannot read throws
        // IllegalArgumentException.
        val selectedColor = color?.let { Color.parseColor(it) } ?: Color.LTGRAY
        // The color is recomputed on each bind, so a changed selected flag shows after
        // notifyItemChanged.
        holder.label.setBackgroundColor(if (button.selected) selectedColor else holder.label.resources.getColor(R.color.screeb_score_item, null))
        // The position is read at tap time, so it follows moved items; it is NO_POSITION (-1)
        // while the holder is unbound.
        holder.label.setOnClickListener { viewListener.onButtonSelected(holder.bindingAdapterPosition) }
    }

    class ButtonViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)
}
