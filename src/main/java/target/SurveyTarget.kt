package target

/**
 * A survey that the API targets at this visitor, in the channel that serves it, with its own
 * settings: submitted with its rating, and hidden after its submission.
 */
data class SurveyTarget(
    val channelId: String,
    val surveyId: String,
    val autoClose: Boolean,
    val hideAfterSubmit: Boolean
)
