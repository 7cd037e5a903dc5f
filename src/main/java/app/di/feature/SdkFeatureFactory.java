package app.di.feature;

import target.TargetCacheRepository;

import dagger.internal.Factory;

import debug.DebugConfig;

import javax.inject.Provider;

import model.EventRepository;

import storage.CacheRepository;
import storage.DataStoreRepository;

import store.CacheReadHandler;
import store.CacheWriteHandler;
import store.ConnectionHandler;
import store.NetworkStatusHandler;
import store.OfflineHandler;
import store.StoreOne;
import store.StoreOneFactory;
import store.StoreThree;
import store.StoreThreeFactory;
import store.StoreTwo;
import store.StoreTwoFactory;

/**
 * Produces FeatureInteractor from thirteen dependencies. Callers pass ten providers; StoreOne, StoreTwo
 * and StoreThree come from their own shared holder factories.
 */
public final class SdkFeatureFactory implements Factory<FeatureInteractor> {
    public final Provider<TargetCacheRepository> targetCacheRepository;
    public final Provider<CacheRepository> cacheRepository;
    public final Provider<EventRepository> eventRepo;
    public final Provider<StoreOne> storeOne;
    public final Provider<StoreTwo> storeTwo;
    public final Provider<StoreThree> storeThree;
    public final Provider<NetworkStatusHandler> networkStatusHandler;
    public final Provider<ConnectionHandler> connectionHandler;
    public final Provider<CacheReadHandler> cacheReadHandler;
    public final Provider<CacheWriteHandler> cacheWriteHandler;
    public final Provider<OfflineHandler> offlineHandler;
    public final Provider<DataStoreRepository> dataStoreRepository;
    public final Provider<DebugConfig> debugConfig;

    /**
     * The parameter list omits storeOne through storeThree, so positions differ from the field
     * list; pass networkStatusHandler onward in the order shown.
     */
    public SdkFeatureFactory(Provider<TargetCacheRepository> targetCacheRepository, Provider<CacheRepository> cacheRepository, Provider<EventRepository> eventRepo, Provider<NetworkStatusHandler> networkStatusHandler, Provider<ConnectionHandler> connectionHandler, Provider<CacheReadHandler> cacheReadHandler, Provider<CacheWriteHandler> cacheWriteHandler, Provider<OfflineHandler> offlineHandler, Provider<DataStoreRepository> dataStoreRepository, Provider<DebugConfig> debugConfig) {
        this.targetCacheRepository = targetCacheRepository;
        this.cacheRepository = cacheRepository;
        this.eventRepo = eventRepo;
        // These three stores are taken from static holder factories rather than injected, so they
        // cannot be substituted through this constructor.
        this.storeOne = StoreOneFactory.StoreOneHolder.INSTANCE;
        this.storeTwo = StoreTwoFactory.StoreTwoHolder.INSTANCE;
        this.storeThree = StoreThreeFactory.StoreThreeHolder.INSTANCE;
        this.networkStatusHandler = networkStatusHandler;
        this.connectionHandler = connectionHandler;
        this.cacheReadHandler = cacheReadHandler;
        this.cacheWriteHandler = cacheWriteHandler;
        this.offlineHandler = offlineHandler;
        this.dataStoreRepository = dataStoreRepository;
        this.debugConfig = debugConfig;
    }

    @Override
    public FeatureInteractor get() {
        return provideInstance(targetCacheRepository, cacheRepository, eventRepo, storeOne, storeTwo, storeThree, networkStatusHandler, connectionHandler, cacheReadHandler, cacheWriteHandler, offlineHandler, dataStoreRepository, debugConfig);
    }

    /**
     * Every provider except eventRepo is resolved here; FeatureInteractor receives eventRepo as a
     * Provider so it can obtain the repository lazily or repeatedly. Order must match the
     * FeatureInteractor constructor, with the other ten following the three repositories.
     */
    private static FeatureInteractor provideInstance(Provider<TargetCacheRepository> targetCacheRepository, Provider<CacheRepository> cacheRepository, Provider<EventRepository> eventRepo, Provider<StoreOne> storeOne, Provider<StoreTwo> storeTwo, Provider<StoreThree> storeThree, Provider<NetworkStatusHandler> networkStatusHandler, Provider<ConnectionHandler> connectionHandler, Provider<CacheReadHandler> cacheReadHandler, Provider<CacheWriteHandler> cacheWriteHandler, Provider<OfflineHandler> offlineHandler, Provider<DataStoreRepository> dataStoreRepository, Provider<DebugConfig> debugConfig) {
        // The event repository provider itself is handed over, not a resolved instance.
        return new FeatureInteractor(targetCacheRepository.get(), cacheRepository.get(), eventRepo, storeOne.get(), storeTwo.get(), storeThree.get(), networkStatusHandler.get(), connectionHandler.get(), cacheReadHandler.get(), cacheWriteHandler.get(), offlineHandler.get(), dataStoreRepository.get(), debugConfig.get());
    }
}
