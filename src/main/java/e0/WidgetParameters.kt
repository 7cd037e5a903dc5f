package e0

import app.screeb.sdk.survey.model.WidgetViewButton
import h0.WidgetType

/**
 * One widget of a survey, as the live server sends it.
 */
data class WidgetParameters(
    val type: WidgetType,
    val question: String? = null,
    val description: String? = null,
    val color: String? = null,
    val imageUrl: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val position: String? = null,
    val buttons: List<WidgetViewButton>? = null,
    val text: String? = null,
    val language: String? = null,
    val buttonStyle: String? = null
)
