package app.di

import com.squareup.moshi.Moshi
import core.Serializer
import datasource.EventStore
import prefs.Preferences
import session.SessionRepository
import storage.CacheRepository
import storage.DataStoreRepository
import target.TargetCacheRepository

/**
 * The response repository.
 */
class SessionRepositoryImpl(
    val remoteDataSource: EventStore,
    val cacheRepository: CacheRepository,
    val preferences: Preferences,
    val moshi: Moshi,
    val localCache: Serializer,
    val dataStoreRepository: DataStoreRepository,
    val targetCacheRepository: TargetCacheRepository
) : SessionRepository
