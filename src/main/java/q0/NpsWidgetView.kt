/*
 * Shows a card's message text and a row of answer buttons, and hands the first button the user
 * picks back to the adapter's selection listener. configure must run before any selection: it
 * builds the ButtonsAdapter from the widget parameters, puts it on the recycler view, styles the
 * message and can pad the button area by the system navigation bar height. The adapter is also
 * kept in a field, which onButtonSelected uses to shrink the list to the chosen button. An atomic
 * flag lets only one selection be handled for the life of the view.
 */
package q0

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.screeb.sdk.R
import app.screeb.sdk.survey.model.SurveyFormat
import com.vanniktech.emoji.EmojiTextView
import e0.SurveyButton
import e0.WidgetParameters
import survey.score.ButtonsAdapter
import m0.ButtonSelectionListener
import m0.WidgetHost
import r0.PoweredByHelper
import java.util.concurrent.atomic.AtomicBoolean

class NpsWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ButtonSelectionListener {
    lateinit var buttonsRoot: ConstraintLayout
    lateinit var messageText: EmojiTextView
    lateinit var buttonsRecycler: RecyclerView

    private var adapter: ButtonsAdapter? = null
    /**
     * Set by the first selection and never cleared here, so later taps, even concurrent ones, are
     * ignored.
     */
    private val clickLocked = AtomicBoolean(false)

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_screeb_card_widget_buttons, this, true)
        buttonsRoot = findViewById(R.id.screeb_card_buttons_layout_root)
        messageText = findViewById(R.id.screeb_message_text)
        buttonsRecycler = findViewById(R.id.screeb_widget_buttons_recycler_view)
    }

    fun configure(
        parameters: WidgetParameters,
        listener: WidgetHost,
        channelId: String,
        surveyId: String,
        showPoweredBy: Boolean,
        applyNavBarPadding: Boolean
    ) {
        buttonsRecycler.visibility = INVISIBLE
        // Throws if the parameters carry no buttons. Copying them into a new ArrayList gives the
        // adapter its own list, which it can clear and refill on selection without touching the
        // caller's list.
        val dataSet = parameters.buttons!!
        val adapter = ButtonsAdapter(
            ArrayList(dataSet),
            listener,
            this,
            parameters.color,
            parameters.language,
            parameters.buttonStyle,
            SurveyFormat.CARD
        )
        this.adapter = adapter

        buttonsRecycler.adapter = adapter
        // Jumps to the last button at once, then after 300 ms goes back to the first and only then
        // shows the list. The list was made invisible above, so the jump is not seen.
        buttonsRecycler.scrollToPosition(dataSet.size - 1)
        buttonsRecycler.postDelayed({ buttonsRecycler.scrollToPosition(0) }, 300)
        buttonsRecycler.postDelayed({ buttonsRecycler.visibility = VISIBLE }, 300)

        var text = parameters.text
        var color = parameters.color

        if (text != null) {
            messageText.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
            messageText.movementMethod = LinkMovementMethod.getInstance()
            if (color != null) {
                // Color.parseColor throws IllegalArgumentException for a colour string it does not
                // recognise. The colour is applied only when there is text.
                messageText.setTextColor(Color.parseColor(color))
            }
        }

        PoweredByHelper.setupPoweredBy(showPoweredBy, channelId, surveyId, context, parameters.language, findViewById<View>(R.id.screebPoweredBy))

        // Keep the buttons above the system navigation bar
        val paddedView: View = buttonsRoot
        if (applyNavBarPadding) {
            val viewContext = paddedView.context
            val resources = viewContext.resources
            val orientation = resources.configuration.orientation
            // In landscape, large screens read navigation_bar_height_landscape and smaller screens
            // read navigation_bar_width. Any screen in portrait reads navigation_bar_height.
            val isLargeScreen = (viewContext.resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
            val resourceName = if (isLargeScreen) {
                if (orientation != Configuration.ORIENTATION_PORTRAIT) "navigation_bar_height_landscape" else "navigation_bar_height"
            } else {
                if (orientation != Configuration.ORIENTATION_PORTRAIT) "navigation_bar_width" else "navigation_bar_height"
            }
            val identifier = resources.getIdentifier(resourceName, "dimen", "android")
            // getIdentifier returns 0 when the dimension does not exist, which gives zero padding.
            // The bottom padding is replaced, not added to.
            val navigationBarHeight = if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
            paddedView.setPadding(paddedView.paddingLeft, paddedView.paddingTop, paddedView.paddingRight, navigationBarHeight)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onButtonSelected(index: Int) {
        // getAndSet returns the old value, so only the first call sees false and goes on.
        if (!clickLocked.getAndSet(true)) {
            adapter?.let {
                // The list is cut down to the selected button alone, so picking index 7 of 11
                // buttons leaves a single item. The original index is still passed on.
                val button = SurveyButton.asSelected(it.dataSet[index])
                it.dataSet.clear()
                it.dataSet.add(button)
                it.buttonSelectionListener.onButtonSelected(index)
            }

            // The whole list changed size, so a full refresh is used rather than an item-level
            // update.
            adapter?.notifyDataSetChanged()
        }
    }
}
