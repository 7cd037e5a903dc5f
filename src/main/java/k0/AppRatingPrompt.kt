package k0

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import debug.DebugConfig

/**
 * Opens the store's rating page of the host app.
 */
class AppRatingPrompt(val context: Context, private val debugConfig: DebugConfig) {
    fun show(activity: Activity) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            debugConfig.logWarning("Sdk", "No store to rate the app in")
        }
    }
}
