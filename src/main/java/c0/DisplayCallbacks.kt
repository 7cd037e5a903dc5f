package c0

import e0.WidgetParameters

/**
 * The survey view that the display shows: it is configured, then given each widget.
 */
interface DisplayCallbacks {
    fun configure(channelId: String, surveyId: String, autoClose: Boolean, hideAfterSubmit: Boolean)

    fun addWidget(widget: WidgetParameters)

    fun showLastWidget(widgets: List<WidgetParameters>)

    /** The view has left the screen. */
    fun onSurveyClosed()
}
