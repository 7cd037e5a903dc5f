/*
 * Receives the adapter position of a tapped list item.
 */
package widget

interface ItemClickListener {
    fun onItemClick(position: Int)
}
