/*
 * Reads the navigation bar's pixel size from the platform's own dimension resources, picking the
 * resource by orientation and screen size class.
 */
package o0

import android.content.Context
import android.content.res.Configuration

object NavBarHeightCalculator {
    /** The system navigation bar's size for this orientation, or 0 when the system has none. */
    fun getNavigationBarHeight(context: Context): Int {
        val resources = context.resources
        val portrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // The masked size class is an ordered integer, so large and xlarge screens both count
        // here.
        val isLargeScreen = (resources.configuration.screenLayout and
            Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        // Example: a landscape phone of normal size reads navigation_bar_width.
        val name = when {
            portrait -> "navigation_bar_height"
            isLargeScreen -> "navigation_bar_height_landscape"
            else -> "navigation_bar_width"
        }
        // getIdentifier returns 0 for an unknown name, which the check below turns into a size of
        // 0.
        val identifier = resources.getIdentifier(name, "dimen", "android")
        return if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
    }
}
