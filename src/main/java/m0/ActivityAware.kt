/*
 * Two callbacks: hand over an Activity, and close the card.
 */
package m0

import android.app.Activity

interface ActivityAware {
    fun attachActivity(activity: Activity)

    fun closeCard()
}
