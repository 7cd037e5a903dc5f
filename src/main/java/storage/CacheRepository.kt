package storage

import target.SurveyTarget

/**
 * The in-memory state of this run: the visitor's user id, the current session and the survey on
 * screen.
 */
interface CacheRepository {
    /**
     * Null before any session starts; an ended session can stay here with isActive false.
     */
    fun currentSession(): VisitorSession?

    fun userId(): String?

    /** Starts an active session for this visitor. */
    fun startSession(userId: String)

    /** Ends the current session: nothing is tracked or sent until the next start. */
    fun endSession()

    /** The survey that is shown, which its live session is about. */
    var currentSurvey: SurveyTarget?
}
