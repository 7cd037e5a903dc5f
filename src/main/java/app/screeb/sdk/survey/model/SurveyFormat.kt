package app.screeb.sdk.survey.model

/**
 * How a survey is shown.
 */
enum class SurveyFormat {
    /**
     * CARD is the only format.
     */
    CARD
}
