package q0

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Shows the card when its slide-in starts, and has the stack animated once it has ended.
 */
class CardAnimatorListener(private val card: SurveyCardContainer) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        // Made visible only when the slide starts, so the card never shows in place before it.
        card.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        card.swipeListener?.scheduleAnimation()
    }
}
