package app.session

import auth.Session
import java.util.UUID
import org.threeten.bp.Clock
import storage.CacheRepository
import storage.DataStoreRepository

/**
 * The session manager: opens the visitor's session and ends it.
 */
class SessionData(
    val session: Session,
    private val cacheRepository: CacheRepository,
    private val dataStoreRepository: DataStoreRepository,
    val clock: Clock
) {
    /** Starts an active session for the visitor whose user id the data store keeps. */
    fun startSession() {
        // Generated and persisted only once, so the same visitor id survives restarts.
        val userId = dataStoreRepository.userId() ?: UUID.randomUUID().toString().also {
            dataStoreRepository.setUserId(it)
            dataStoreRepository.persist()
        }
        // Every call opens a new session id for that user id.
        cacheRepository.startSession(userId)
    }

    fun endSession() = cacheRepository.endSession()
}
