package app.di

import android.content.Context
import config.AppConfigRepository
import core.Serializer
import dao.SessionDao
import datasource.PreferenceStore
import storage.CacheRepository

/**
 * Sends the stored events, each kept as its JSON, for the current visitor.
 */
class AppConfigRepositoryImpl(
    val context: Context,
    private val remoteDataSource: PreferenceStore,
    private val cacheRepository: CacheRepository,
    val localCache: Serializer,
    val sessionDao: SessionDao
) : AppConfigRepository {
    override fun sendEvents(events: List<String>) {
        // With no user id, because no session has started, the events are dropped without being
        // sent.
        val userId = cacheRepository.userId() ?: return
        remoteDataSource.sendEvents(userId, events)
    }
}
