package target

/**
 * A survey that the API targets at this visitor, in the channel that serves it.
 */
data class SurveyTarget(val channelId: String, val surveyId: String)
