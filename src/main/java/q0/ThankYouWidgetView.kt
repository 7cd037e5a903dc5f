/*
 * Shows the closing card of a survey, whose close button calls dismiss on a CardMoveListener.
 * configure sets that listener and can pad the content root by the system navigation bar height.
 * The height comes from the platform dimension that matches the screen size and orientation.
 */
package q0

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.screeb.sdk.R
import m0.CardMoveListener

class ThankYouWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    lateinit var closeRoot: ConstraintLayout
    /**
     * Set by configure, though it can also be assigned directly.
     */
    var listener: CardMoveListener? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_screeb_card_widget_close, this, true)
        closeRoot = findViewById(R.id.screeb_card_close_layout_root)
        // The close button is optional. Clicks before configure reach no listener.
        findViewById<ConstraintLayout>(R.id.screebCloseSurvey)?.setOnClickListener { listener?.dismiss() }
    }

    fun configure(listener: CardMoveListener, applyNavBarPadding: Boolean) {
        this.listener = listener

        // Keep the content above the system navigation bar
        val paddedView: View = closeRoot
        if (applyNavBarPadding) {
            val viewContext = paddedView.context
            val resources = viewContext.resources
            val orientation = resources.configuration.orientation
            val isLargeScreen = (viewContext.resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
            // In landscape, large screens use navigation_bar_height_landscape and other screens
            // use navigation_bar_width. Portrait always uses navigation_bar_height.
            val resourceName = if (isLargeScreen) {
                if (orientation != Configuration.ORIENTATION_PORTRAIT) "navigation_bar_height_landscape" else "navigation_bar_height"
            } else {
                if (orientation != Configuration.ORIENTATION_PORTRAIT) "navigation_bar_width" else "navigation_bar_height"
            }
            val identifier = resources.getIdentifier(resourceName, "dimen", "android")
            // A dimension that does not exist gives identifier 0 and so zero padding. The existing
            // bottom padding is overwritten.
            val navigationBarHeight = if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
            paddedView.setPadding(paddedView.paddingLeft, paddedView.paddingTop, paddedView.paddingRight, navigationBarHeight)
        }
    }
}
