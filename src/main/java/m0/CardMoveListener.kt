/*
 * Single callback, dismiss(), taking no arguments and returning nothing.
 */
package m0

interface CardMoveListener {
    fun dismiss()
}
