package r0

import android.content.Context
import android.view.View

object PoweredByHelper {
    /** Shows the powered-by mark of a widget only when asked to. */
    fun setupPoweredBy(
        showPoweredBy: Boolean,
        channelId: String,
        surveyId: String,
        context: Context,
        language: String?,
        view: View?
    ) {
        // GONE, so a hidden mark takes no space; a null view is skipped.
        view?.visibility = if (showPoweredBy) View.VISIBLE else View.GONE
    }
}
