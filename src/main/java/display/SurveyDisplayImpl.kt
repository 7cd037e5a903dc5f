/*
 * Tracks the survey view on screen and the current activity, held weakly, in volatile fields read
 * from any thread.
 */
package display

import android.app.Activity
import c0.DisplayCallbacks
import java.lang.ref.WeakReference

class SurveyDisplayImpl : SurveyDisplay {
    @Volatile
    private var view: DisplayCallbacks? = null

    @Volatile
    private var activityRef: WeakReference<Activity>? = null

    override var activity: Activity?
        get() = activityRef?.get()
        set(value) {
            // Weak, so a destroyed activity can be collected; the getter then returns null.
            activityRef = value?.let { WeakReference(it) }
        }

    override fun current(): DisplayCallbacks? = view

    override fun attach(view: DisplayCallbacks) {
        this.view = view
    }

    /** Closes the live session of the view that leaves the screen. */
    override fun detach() {
        view?.onSurveyClosed()
        view = null
    }
}
