/*
 * Holds the visitor's user id, session and current survey in memory only, in volatile fields so a
 * read on any thread sees the last write.
 */
package app.di

import java.util.UUID
import storage.CacheRepository
import storage.VisitorSession
import target.SurveyTarget

class CacheRepositoryImpl : CacheRepository {
    @Volatile
    private var userId: String? = null

    @Volatile
    private var session: VisitorSession? = null

    @Volatile
    override var currentSurvey: SurveyTarget? = null

    override fun currentSession(): VisitorSession? = session

    override fun userId(): String? = userId

    override fun startSession(userId: String) {
        this.userId = userId
        // Each start creates a new random, active session id, even for the same user.
        session = VisitorSession(UUID.randomUUID().toString(), true)
    }

    override fun endSession() {
        // Keeps the session id but marks it inactive; does nothing when no session was started.
        session = session?.copy(isActive = false)
    }
}
