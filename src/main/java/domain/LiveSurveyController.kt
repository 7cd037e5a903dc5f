/*
 * Forwards the survey card's lifecycle, answers and dismissal to the Gateway, launching only the
 * submit in the caller's coroutine scope.
 */
package domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.Gateway

/**
 * The survey presenter: hands the card's answers to the live session.
 */
class LiveSurveyController(private val gateway: Gateway) {
    fun startLifeCycle() = gateway.start()

    fun stopLifeCycle() = gateway.stop()

    fun onDismissSurvey(completed: Boolean) = gateway.dismiss(completed)

    fun submitSurvey(scope: CoroutineScope) {
        // Runs on the scope's dispatcher rather than the caller's thread.
        scope.launch { gateway.submit() }
    }

    fun checkOption(option: Int) = gateway.answer(option)

    fun submitText(text: String) = gateway.answerText(text)
}
