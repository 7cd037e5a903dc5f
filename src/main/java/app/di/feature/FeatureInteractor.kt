package app.di.feature

import debug.DebugConfig
import javax.inject.Provider
import model.EventRepository
import storage.CacheRepository
import storage.DataStoreRepository
import store.CacheReadHandler
import store.CacheWriteHandler
import store.ConnectionHandler
import store.NetworkStatusHandler
import store.OfflineHandler
import store.StoreOne
import store.StoreThree
import store.StoreTwo
import target.TargetCacheRepository

/**
 * The command processor.
 */
class FeatureInteractor(
    val targetCacheRepository: TargetCacheRepository,
    val cacheRepository: CacheRepository,
    val eventRepository: Provider<EventRepository>,
    val storeOne: StoreOne,
    val storeTwo: StoreTwo,
    val storeThree: StoreThree,
    val networkStatusHandler: NetworkStatusHandler,
    val connectionHandler: ConnectionHandler,
    val cacheReadHandler: CacheReadHandler,
    val cacheWriteHandler: CacheWriteHandler,
    val offlineHandler: OfflineHandler,
    val dataStoreRepository: DataStoreRepository,
    val debugConfig: DebugConfig
)
