/*
 * Callbacks to collapse the stack, shift cards by dy, schedule animation.
 */
package m0

interface ViewStateListener {
    fun setStackCollapsed(collapsed: Boolean)

    fun moveCards(dy: Float)

    fun scheduleAnimation()
}
