/*
 * Single callback reporting a selected button by its index.
 */
package m0

interface ButtonSelectionListener {
    fun onButtonSelected(index: Int)
}
