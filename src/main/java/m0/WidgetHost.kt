package m0

/**
 * Where a widget's answers go.
 */
interface WidgetHost {
    fun selectOption(option: Int)

    fun submitText(userText: String)

    fun submitInBackground()
}
