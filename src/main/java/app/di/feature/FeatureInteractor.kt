package app.di.feature

import debug.DebugConfig
import javax.inject.Provider
import model.EventRepository
import storage.CacheRepository
import storage.DataStoreRepository
import store.StoreEight
import store.StoreFive
import store.StoreFour
import store.StoreOne
import store.StoreSeven
import store.StoreSix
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
    val storeFour: StoreFour,
    val storeFive: StoreFive,
    val storeSix: StoreSix,
    val storeSeven: StoreSeven,
    val storeEight: StoreEight,
    val dataStoreRepository: DataStoreRepository,
    val debugConfig: DebugConfig
)
