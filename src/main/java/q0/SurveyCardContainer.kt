/*
 * Hosts a survey card that the user can drag up and down between fully open at y 0 and collapsed
 * at maxOffset, with a close button and a slot for the widget content. Touches on tileRoot move
 * the card and report each new position to swipeListener. On release the card snaps to the nearer
 * end and tells the listener whether the stack is collapsed. maxOffset starts from the card and
 * top bar dimensions and is recomputed once, after the first layout, from the measured height, so
 * navBarVisible should be set before that layout. The container starts hidden.
 */
package q0

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.screeb.sdk.R
import m0.ActivityAware
import m0.ViewStateListener
import o0.NavBarHeightCalculator

@SuppressLint("ClickableViewAccessibility")
class SurveyCardContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    interface CardActionListener {
        fun dismiss()
    }

    val widgetContainer: FrameLayout
    val tileRoot: ConstraintLayout
    lateinit var messageIcon: ImageView
    lateinit var titleView: AppCompatTextView
    lateinit var subtitleView: AppCompatTextView

    var closeListener: ActivityAware? = null
    var dismissListener: CardActionListener? = null
    var swipeListener: ViewStateListener? = null
    var navBarVisible = false
    private var touchStartY = 0f
    /**
     * Drag margin in pixels: DRAG_MARGIN_DP times the screen density, so 8 dp at density 2.0 gives
     * 16 px.
     */
    private val dragMargin: Float
    /**
     * Computed once from the initial maxOffset, so a maxOffset of 400 px and a dragMargin of 16 px
     * give 1.04. Later changes to maxOffset do not update it.
     */
    val expandedRatio: Float
    val dynamicHeight: Float get() = measuredHeight.toFloat()
    /**
     * Largest y the card can be dragged to. This is the collapsed position, where only the top bar
     * stays visible.
     */
    var maxOffset: Float

    var pendingHeight: Float? = 0f

    init {
        val displayMetrics = resources.displayMetrics
        maxOffset = (resources.getDimensionPixelSize(R.dimen.screeb_card_height) - resources.getDimensionPixelSize(
            R.dimen.screeb_card_top_bar_height
        )).toFloat()
        dragMargin = DRAG_MARGIN_DP * displayMetrics.density
        expandedRatio = (maxOffset + dragMargin) / maxOffset

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_screeb_tile_card, this, true)
        widgetContainer = findViewById(R.id.card_tile_widget_container)
        tileRoot = findViewById(R.id.screeb_card_tile_root)
        messageIcon = findViewById(R.id.screeb_message_icon)
        titleView = findViewById(R.id.screeb_message_title)
        subtitleView = findViewById(R.id.screeb_message_subtitle)
        // If the layout has no close button, no listener is attached. A click while closeListener
        // is unset does nothing.
        findViewById<ImageView>(R.id.screeb_close)?.setOnClickListener { closeListener?.closeCard() }

        hide()

        tileRoot.setOnTouchListener { view, motion ->
            val currentY = motion.y
            // motion.y is relative to the view, so the drag delta below is measured against the
            // touch point recorded at ACTION_DOWN.
            when (motion.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartY = currentY
                }

                MotionEvent.ACTION_UP -> {
                    // Snap the card either fully open or down to the collapsed offset
                    val offset = view.y
                    // A card already resting at either end is left alone. Otherwise, with
                    // maxOffset 400, releasing at 250 collapses the card to 400, while releasing
                    // at 150 or exactly 200 reopens it at 0.
                    if (offset != maxOffset && offset != 0f) {
                        if (offset > maxOffset / 2) {
                            swipeListener?.setStackCollapsed(true)
                            view.y = maxOffset
                        } else {
                            swipeListener?.setStackCollapsed(false)
                            view.y = 0f
                        }
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    // The new position is clamped to 0..maxOffset. For example, a card at 100 with
                    // the touch going down at 50 and now at 80 gives 130.
                    val newY = view.y + currentY - touchStartY
                    if (newY < 0) {
                        view.y = 0f
                    } else {
                        view.y = if (newY > maxOffset) {
                            maxOffset
                        } else {
                            newY
                        }
                    }

                    swipeListener?.moveCards(view.y)
                }
            }
            // Returning true keeps the rest of the gesture, including MOVE and UP, coming to this
            // listener, and tileRoot's own onTouchEvent is skipped.
            true
        }

        // The card may slide down until only its top bar stays above the navigation bar
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            // During construction navBarVisible still holds its default false, so in this branch
            // the nav bar height is 0.
            val navBarHeight = if (navBarVisible) NavBarHeightCalculator.getNavigationBarHeight(context) else 0
            // Uses the same formula as the layout listener below.
            maxOffset = (measuredHeight - resources.getDimensionPixelSize(R.dimen.screeb_card_top_bar_height) - navBarHeight).toFloat()
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removes itself, so maxOffset is recomputed only after the first layout, and
                    // later size changes keep that value.
                    view.removeOnLayoutChangeListener(this)

                    // navBarVisible is read here, at layout time, so a value set after
                    // construction takes effect.
                    val navigationBarHeightInPixels: Int = if (navBarVisible) {
                        val resources = context.resources
                        val orientation = resources.configuration.orientation
                        val isLargeScreen = (context.resources.configuration.screenLayout and
                            Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
                        val resourceName = if (isLargeScreen) {
                            if (orientation != Configuration.ORIENTATION_PORTRAIT) "navigation_bar_height_landscape" else "navigation_bar_height"
                        } else {
                            if (orientation != Configuration.ORIENTATION_PORTRAIT) "navigation_bar_width" else "navigation_bar_height"
                        }

                        val identifier = resources.getIdentifier(resourceName, "dimen", "android")

                        if (identifier > 0) {
                            resources.getDimensionPixelSize(identifier)
                        } else {
                            // there's no navigation bar to measure, it's height is 0.
                            0
                        }
                    } else {
                        0
                    }

                    // For example, a measured height of 600 px, a top bar of 80 px and a nav bar
                    // of 48 px allow a drag of 472 px.
                    maxOffset = (view.measuredHeight - resources.getDimensionPixelSize(R.dimen.screeb_card_top_bar_height) - navigationBarHeightInPixels).toFloat()
                }
            })
        }
    }

    fun hide() {
        // GONE takes the card out of layout, not just out of sight. It is called during init, so
        // the card starts hidden.
        visibility = GONE
    }

    companion object {
        private const val DRAG_MARGIN_DP = 8
    }
}
