package ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import auth.Session
import core.Serializer
import display.SurveyDisplay
import e0.WidgetParameters
import h0.SurveyCardView

/**
 * The survey renderer: shows the due survey as a card stack over the resumed activity, and hands
 * it the widgets of its live session, on the main thread.
 */
class ViewState(
    val context: Context,
    private val surveyDisplay: SurveyDisplay,
    val localCache: Serializer,
    private val session: Session
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun showDueSurvey() {
        val survey = session.targetCacheRepository.dueSurvey ?: return
        val activity = surveyDisplay.activity ?: return
        // One survey at a time: while a card is shown, the due survey stays due for a later call.
        if (surveyDisplay.current() != null) return
        // Cleared before the post, so a later call does not queue the same survey again.
        session.targetCacheRepository.dueSurvey = null
        session.cacheRepository.currentSurvey = survey
        // The view is built and attached on the main thread, since callers may be on other
        // threads.
        mainHandler.post {
            val view = SurveyCardView(activity)
            view.configure(survey.channelId, survey.surveyId, survey.autoClose, survey.hideAfterSubmit)
            view.attachActivity(activity)
            activity.addContentView(
                view,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
    }

    fun showWidget(widget: WidgetParameters) {
        // The widget is dropped if no card is shown when the post runs.
        mainHandler.post { surveyDisplay.current()?.addWidget(widget) }
    }
}
