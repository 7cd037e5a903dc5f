package ui

import display.SurveyDisplay
import domain.LiveSurveyController
import k0.AppRatingPrompt

/**
 * A survey view that the component injects.
 */
class SurveyScreen {
    /**
     * All three are set by injection; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: LiveSurveyController
    lateinit var surveyDisplay: SurveyDisplay
    lateinit var appRating: AppRatingPrompt
}
