/*
 * Sends the stored API key and the cached user id to the visitor cache's identify call; its other
 * injected dependencies are only held as fields.
 */
package sync

import app.session.SessionData
import debug.DebugConfig
import javax.inject.Provider
import storage.CacheRepository
import storage.DataStoreRepository
import target.TargetCacheRepository
import visitor.VisitorCache
import visitor.VisitorPropertyRepository

/**
 * Identifies the visitor to the API.
 */
class SyncWorker(
    private val visitorCache: VisitorCache,
    private val cacheRepository: CacheRepository,
    val targetCacheRepository: TargetCacheRepository,
    private val dataStoreRepository: DataStoreRepository,
    val visitorPropertyRepository: VisitorPropertyRepository,
    val sessionData: Provider<SessionData>,
    val debugConfig: DebugConfig
) {
    fun identifyVisitor() {
        // Without a cached user id it returns early and nothing is identified.
        val userId = cacheRepository.userId() ?: return
        visitorCache.identify(dataStoreRepository.apiKey(), userId)
    }
}
