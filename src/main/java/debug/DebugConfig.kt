package debug

import android.util.Log

/**
 * Whether this is a debug build, and the log that warnings go to.
 */
class DebugConfig(val isDebug: Boolean) {
    /**
     * Always logs; isDebug is not checked here.
     */
    fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }
}
