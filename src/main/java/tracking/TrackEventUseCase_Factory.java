/*
 * Builds a new EventTracker on each get() from four held providers, resolving each one again per
 * call, so sharing between trackers depends on those providers' scopes.
 */
package tracking;

import app.event.Store;
import app.usecase.EventTracker;
import debug.DebugConfig;
import storage.CacheRepository;
import storage.DataStoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces EventTracker; argument order store, data store, debug config, cache repository.
 */
public final class TrackEventUseCase_Factory implements Factory<EventTracker> {
    public final Provider<Store> store;
    public final Provider<DataStoreRepository> dataStoreRepository;
    public final Provider<DebugConfig> debugConfig;
    public final Provider<CacheRepository> cacheRepository;

    public TrackEventUseCase_Factory(Provider<Store> store, Provider<DataStoreRepository> dataStoreRepository, Provider<DebugConfig> debugConfig, Provider<CacheRepository> cacheRepository) {
        this.store = store;
        this.dataStoreRepository = dataStoreRepository;
        this.debugConfig = debugConfig;
        this.cacheRepository = cacheRepository;
    }

    @Override
    public EventTracker get() {
        return provideInstance(store, dataStoreRepository, debugConfig, cacheRepository);
    }

    private static EventTracker provideInstance(Provider<Store> store, Provider<DataStoreRepository> dataStoreRepository, Provider<DebugConfig> debugConfig, Provider<CacheRepository> cacheRepository) {
        // Resolution follows argument order: store, data store, debug config, cache; a throwing
        // provider aborts before construction.
        return new EventTracker(store.get(), dataStoreRepository.get(), debugConfig.get(), cacheRepository.get());
    }
}
