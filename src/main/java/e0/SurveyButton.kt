package e0

import app.screeb.sdk.survey.model.WidgetViewButton

object SurveyButton {
    /** A copy of the button, marked as the one chosen. */
    fun asSelected(button: WidgetViewButton): WidgetViewButton =
        WidgetViewButton().apply {
            // Only the label carries over; selected is always true on the copy.
            label = button.label
            selected = true
        }
}
