package prefs

import android.content.Context

/**
 * The clock-factory product, built from the host's Context.
 */
class Preferences(val context: Context)
