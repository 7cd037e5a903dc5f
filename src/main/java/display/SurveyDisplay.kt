package display

import android.app.Activity
import c0.DisplayCallbacks

/**
 * The survey on screen, and the resumed activity it is shown over.
 */
interface SurveyDisplay {
    /**
     * May be null: never set or, in SurveyDisplayImpl, already garbage-collected.
     */
    var activity: Activity?

    fun current(): DisplayCallbacks?

    fun attach(view: DisplayCallbacks)

    fun detach()
}
