/*
 * Shows survey questions as cards in a FrameLayout stack. Each incoming WidgetParameters becomes a
 * widget view wrapped in a SurveyCardContainer. On construction the view inflates its layout,
 * injects the controller, display and rating prompt, and starts the controller's life cycle.
 * Widget views call back into this view to record options, text, submission and dismissal, and
 * those calls go on to LiveSurveyController. configure should run before widgets are added,
 * because each widget takes the stored ids and flags when it is built. Closing posts a delayed
 * removal that detaches the display and takes this view out of its parent.
 */
package h0

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.get
import app.screeb.sdk.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import domain.LiveSurveyController
import c0.DisplayCallbacks
import display.SurveyDisplay
import e0.WidgetParameters
import survey.animation.ColorAnimator
import di.InjectorHolder
import k0.AppRatingPrompt
import m0.ActivityAware
import m0.CardMoveListener
import m0.CardStackListener
import m0.SurveyEventListener
import m0.ViewStateListener
import m0.WidgetHost
import q0.CardAnimatorListener
import q0.ChoiceWidgetView
import q0.NpsWidgetView
import q0.RatingWidgetView
import q0.SurveyCardContainer
import q0.TextWidgetView
import q0.ThankYouWidgetView
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class SurveyCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    DisplayCallbacks,
    CardEventListener,
    SurveyEventListener,
    ActivityAware,
    ViewStateListener,
    WidgetHost,
    CardStackListener,
    CardMoveListener,
    SurveyCardContainer.CardActionListener {

    @Inject
    lateinit var liveSurveyController: LiveSurveyController

    @Inject
    lateinit var display: SurveyDisplay

    @Inject
    lateinit var appRating: AppRatingPrompt

    /**
     * Null until configure runs; widgets built before then receive an empty string for the channel
     * and survey ids.
     */
    private var channelId: String? = null
    private var surveyId: String? = null
    /**
     * autoClose and hideAfterSubmit are passed to each widget, and hideAfterSubmit also sets the
     * container's navBarVisible.
     */
    private var autoClose = false
    private var hideAfterSubmit = false
    /**
     * A weak reference, so this view does not keep the activity alive; it is set by attachActivity
     * and read only to show the app-rating prompt.
     */
    private var activityRef: WeakReference<Activity?>? = null
    /**
     * addCard keeps at most two containers here: index 0 is the card behind and index 1 is the
     * front card that was added last.
     */
    private val cardStack: FrameLayout

    /**
     * Inflation must come before findViewById, and inject must come before startLifeCycle, because
     * reading a lateinit property before it is assigned throws.
     */
    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_screeb_cards, this, true)
        cardStack = findViewById(R.id.screeb_card_root)
        InjectorHolder.Provider.getSdkComponent().inject(this)
        liveSurveyController.startLifeCycle()
    }

    override fun configure(
        channelId: String,
        surveyId: String,
        autoClose: Boolean,
        hideAfterSubmit: Boolean
    ) {
        this.channelId = channelId
        this.surveyId = surveyId
        this.autoClose = autoClose
        this.hideAfterSubmit = hideAfterSubmit
    }

    /**
     * Picks a widget view by type, configures it with this view as its listener and wraps it in a
     * card. SPENDING_LIMIT adds nothing. APP_REVIEW_THANKYOU adds no card: it closes this view and
     * shows the rating prompt only if the activity is still reachable.
     */
    override fun addWidget(widget: WidgetParameters) {
        widget.let {
            when (it.type) {
                WidgetType.RATING -> {
                    RatingWidgetView(context).apply {
                        configure(
                            this@SurveyCardView,
                            it.question,
                            it.description,
                            it.color,
                            channelId ?: "",
                            surveyId ?: "",
                            autoClose, hideAfterSubmit
                        )
                        addCard(this, it)
                    }
                }
                WidgetType.NPS -> {
                    NpsWidgetView(context).apply {
                        configure(
                            it,
                            this@SurveyCardView,
                            channelId ?: "",
                            surveyId ?: "",
                            autoClose,
                            hideAfterSubmit
                        )
                        addCard(this, it)
                    }
                }
                WidgetType.TEXT_SINGLE, WidgetType.TEXT_MULTI -> {
                    TextWidgetView(context).apply {
                        configure(
                            it,
                            this@SurveyCardView,
                            channelId ?: "",
                            surveyId ?: "",
                            autoClose,
                            hideAfterSubmit
                        )
                        addCard(this, it)
                    }
                }
                WidgetType.CHOICE, WidgetType.APP_REVIEW -> {
                    ChoiceWidgetView(context).apply {
                        configure(
                            it,
                            this@SurveyCardView,
                            channelId ?: "",
                            surveyId ?: "",
                            autoClose,
                            hideAfterSubmit
                        )
                        addCard(this, it)
                    }
                }
                WidgetType.THANKYOU -> {
                    ThankYouWidgetView(context).apply {
                        configure(
                            this@SurveyCardView,
                            hideAfterSubmit
                        )
                        addCard(this, it)
                    }
                }
                WidgetType.SPENDING_LIMIT -> {
                    Unit
                }
                WidgetType.APP_REVIEW_THANKYOU -> {
                    closeCard()
                    activityRef?.get()?.let { activity ->
                        appRating.show(activity)
                    }
                }
            }
        }
    }

    /**
     * Only the final widget is shown; an empty list makes last() throw NoSuchElementException.
     */
    override fun showLastWidget(widgets: List<WidgetParameters>) {
        addWidget(widgets.last())
    }

    override fun attachActivity(activity: Activity) {
        activityRef = WeakReference(activity)
        // Hands this view to the display as its callbacks; removeSelf later calls detach.
        display.attach(this)
    }

    override fun onSurveyClosed() {
        // Pairs with the startLifeCycle call made in init.
        liveSurveyController.stopLifeCycle()
    }

    override fun closeCard() {
        // Reports the dismissal with false, then removes the whole view 100 ms later, not just the
        // current card.
        liveSurveyController.onDismissSurvey(false)
        scheduleRemoval()
    }

    override fun submitInBackground() {
        // Each call creates a new IO-dispatched scope, so the submission runs off the main thread.
        liveSurveyController.submitSurvey(CoroutineScope(Dispatchers.IO))
    }

    override fun selectOption(option: Int) {
        liveSurveyController.checkOption(option)
    }

    override fun submitText(userText: String) {
        liveSurveyController.submitText(userText)
    }

    override fun moveCards(dy: Float) {
        // Only the back card moves, and with a single card nothing happens. Example: expandedRatio
        // 0.5 and dy 40 set tileRoot.y to 20.
        if (cardStack.childCount > 1) {
            val card = cardStack[0] as SurveyCardContainer
            // dy is used as a multiplier on the card's expandedRatio, not as a pixel distance.
            val yNew = card.expandedRatio * dy
            card.tileRoot.y = yNew
        }
    }

    override fun setStackCollapsed(collapsed: Boolean) {
        if (cardStack.childCount > 1) {
            val card = cardStack[0] as SurveyCardContainer
            // Collapsed puts the back tile at 0, level with its container.
            if (collapsed) {
                card.tileRoot.y = 0f
            } else {
                // Expanding puts the back card below the front one using the offset stored when
                // the stack was animated; pendingHeight is set only in animateStack, so this assumes
                // that has run for the current pair.
                card.tileRoot.y = card.maxOffset + card.dynamicHeight + abs(card.pendingHeight!!)
            }
        }
    }

    override fun scheduleAnimation() {
        // Runs animateStack on the main looper 50 ms later, after the current call has returned;
        // it animates only if two cards are present by then.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ animateStack(this) }, 50)
    }

    fun addCard(view: View, widget: WidgetParameters) {
        // Only the current card and the one behind it are kept in the stack
        if (cardStack.childCount > 1) {
            cardStack.removeViewAt(0)
        }
        // The container reports close, dismiss and swipe events back to this view through the
        // listeners set here.
        val cardContainer = SurveyCardContainer(context).apply {
            closeListener = this@SurveyCardView
            dismissListener = this@SurveyCardView
            swipeListener = this@SurveyCardView
            navBarVisible = hideAfterSubmit
        }
        // Glide loads the image centre-cropped, with corners rounded by a 16-pixel radius.
        widget.imageUrl?.run {
            Glide.with(cardContainer).load(this)
                .transform(CenterCrop(), RoundedCorners(16))
                .into(cardContainer.messageIcon)
        }
        widget.title?.run { cardContainer.apply { titleView.text = this@run } }
        widget.subtitle?.run { cardContainer.apply { subtitleView.text = this@run } }
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse. The white
        // check ignores case, so "#ffffff" also matches. On a match, layer 1 of the tile
        // background gets a fixed tint, and the cast requires that background to be a
        // LayerDrawable.
        widget.color?.let { color ->
            cardContainer.widgetContainer.setBackgroundColor(Color.parseColor(color))
            if (color.uppercase() == "#FFFFFF") {
                cardContainer.tileRoot.background.run {
                    (this as LayerDrawable).getDrawable(1).colorFilter =
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            Color.parseColor("#F3F4F9"),
                            BlendModeCompat.SRC_ATOP
                        )
                }
            }
        }
        // The widget reuses the container's layout params. The top margin is then set to the top
        // bar height minus the top gap.
        cardContainer.widgetContainer.addView(view, cardContainer.widgetContainer.layoutParams)
        (cardContainer.widgetContainer.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            cardContainer.resources.getDimensionPixelSize(R.dimen.screeb_card_top_bar_height) -
                    cardContainer.resources.getDimensionPixelSize(R.dimen.screeb_card_top_gap)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // On large screens the card gets a fixed width. If the display is narrower than twice that
        // width, the card is centred; otherwise widget.position picks the side, and unknown values
        // go left. Example: width 400 on a 700-pixel display gives 700 < 800, so the card is
        // centred.
        if (resources.getBoolean(R.bool.screeb_large_screen)) {
            params.width = resources.getDimensionPixelSize(R.dimen.screeb_survey_limit)
            params.marginStart = resources.getDimensionPixelSize(R.dimen.screeb_card_left_pos)
            params.marginEnd = resources.getDimensionPixelSize(R.dimen.screeb_card_right_pos)
            if (Resources.getSystem().displayMetrics.widthPixels < params.width * 2) {
                setPositionCenter(params)
            } else when (widget.position) {
                "bottom-left", "center-left" -> setPositionLeft(params)
                "bottom-center", "center-center" -> setPositionCenter(params)
                "bottom-right", "center-right" -> params.gravity = Gravity.BOTTOM or Gravity.END
                else -> setPositionLeft(params)
            }
        } else {
            // On other screens the card spans the full width at the bottom.
            params.gravity = Gravity.BOTTOM
        }
        cardStack.addView(cardContainer, params)
        // The new card slides up from maxOffset to its resting place after a 100 ms delay, taking
        // 300 ms.
        ObjectAnimator.ofFloat(cardContainer, "translationY", cardContainer.maxOffset, 0f)
            .apply {
                duration = 300
                addListener(CardAnimatorListener(cardContainer))
            }
            .run {
                // The AnimatorSet wrapper is what provides the start delay for the single slide-in
                // animation.
                AnimatorSet().apply {
                    play(this@run)
                    startDelay = 100
                }.start()
            }
    }

    private fun setPositionLeft(params: FrameLayout.LayoutParams) {
        params.gravity = Gravity.BOTTOM or Gravity.START
    }

    private fun setPositionCenter(params: FrameLayout.LayoutParams) {
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }

    private fun scheduleRemoval() {
        // removeSelf lives in the companion, so the posted lambda passes this view to it.
        Handler(Looper.getMainLooper()).postDelayed({ removeSelf(this) }, 100)
    }

    override fun dismiss() {
        // Same steps as closeCard: report the dismissal with false, then remove the view after 100
        // ms.
        liveSurveyController.onDismissSurvey(false)
        scheduleRemoval()
    }

    companion object {
        // Pushes the previous card up behind the newly added one, greyed out and slightly narrower
        private fun animateStack(cardView: SurveyCardView) {
            val animatorSet = AnimatorSet()
            if (cardView.cardStack.childCount > 1) {
                val frontCard = cardView.cardStack[1] as SurveyCardContainer
                val backCard = cardView.cardStack[0] as SurveyCardContainer
                // offsetValue is the front height minus the back height. The back card rises by
                // its own height plus that value, so it ends at minus the front card's height.
                // Example: front 300, back 200 gives offset 100, and the back card moves to -300.
                // The value is kept in pendingHeight for setStackCollapsed.
                val offsetValue = frontCard.dynamicHeight - backCard.dynamicHeight
                backCard.apply { pendingHeight = offsetValue }
                // Over 300 ms the back card rises, narrows to 95% width, and its tile background
                // is animated to a fixed grey.
                animatorSet.playTogether(
                    ObjectAnimator.ofFloat(
                        backCard,
                        "translationY",
                        0f,
                        (-backCard.dynamicHeight - offsetValue)
                    ).apply { duration = 300 },
                    ColorAnimator.createBackgroundAnimator(backCard.tileRoot, "#D6D6D6"),
                    ObjectAnimator.ofFloat(backCard, "scaleX", 0.95f).apply { duration = 300 }
                )
            }
            // With one card the set is empty, so starting it has no visible effect.
            animatorSet.start()
        }

        private fun removeSelf(cardView: SurveyCardView) {
            // Detaches the display first. The parent check skips the removal when the view has
            // already been taken out of its parent.
            cardView.display.detach()
            if (cardView.parent != null) {
                (cardView.parent as ViewGroup).removeView(cardView)
            }
        }
    }
}
