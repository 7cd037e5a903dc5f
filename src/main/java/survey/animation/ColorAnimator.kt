/*
 * Animates a tint from the SDK's default background color to a caller-given color string over 300
 * ms. Each frame is applied as a SRC_ATOP color filter, either on a drawable or on a view's
 * background; the drawable variant starts at once, the background variant can be returned
 * unstarted.
 */
package survey.animation

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.screeb.sdk.R

object ColorAnimator {

    /**
     * animatedValue is cast to Int because ArgbEvaluator interpolates packed ARGB colors; SRC_ATOP
     * keeps the drawable's alpha shape and replaces its color.
     */
    private fun updateDrawableColor(drawable: Drawable, valueAnimator: ValueAnimator) {
        drawable.colorFilter = BlendModeColorFilterCompat
            .createBlendModeColorFilterCompat(
                valueAnimator.animatedValue as Int,
                BlendModeCompat.SRC_ATOP
            )
    }

    private fun updateBackgroundColor(view: View, valueAnimator: ValueAnimator) {
        view.background.colorFilter = BlendModeColorFilterCompat
            .createBlendModeColorFilterCompat(
                valueAnimator.animatedValue as Int,
                BlendModeCompat.SRC_ATOP
            )
    }

    /**
     * color must be a string Color.parseColor accepts, such as "#FF8800"; anything else throws
     * IllegalArgumentException before any animator exists.
     */
    fun animateDrawableColor(context: Context, drawable: Drawable, color: String) {
        ValueAnimator.ofObject(
            ArgbEvaluator(),
            ContextCompat.getColor(context, R.color.screeb_background_default),
            Color.parseColor(color)
        ).apply {
            addUpdateListener {
                updateDrawableColor(drawable, it)
            }
            duration = 300
            start()
        }
    }

    fun animateBackgroundColor(view: View, color: String) {
        createBackgroundAnimator(view, color).start()
    }

    /**
     * Returns the animator unstarted so callers can schedule or combine it; view.background must
     * be non-null whenever a frame runs.
     */
    fun createBackgroundAnimator(view: View, color: String): ValueAnimator {
        return ValueAnimator.ofObject(
            ArgbEvaluator(),
            ContextCompat.getColor(view.context, R.color.screeb_background_default),
            Color.parseColor(color)
        ).apply {
            addUpdateListener {
                updateBackgroundColor(view, it)
            }
            duration = 300
        }
    }
}
