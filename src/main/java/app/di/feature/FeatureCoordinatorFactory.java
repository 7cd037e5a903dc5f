package app.di.feature;

import cache.CacheStore;

import core.CoreRepository;
import core.TargetCacheRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.CacheRepository;
import repository.ConfigRepository;
import repository.DataStoreRepository;

/**
 * Produces FeatureCoordinator from six repositories and stores. Field names do not match their
 * types, so go by the declared types when wiring.
 */
public final class FeatureCoordinatorFactory implements Factory<FeatureCoordinator> {
    public final Provider<CacheRepository> clock;
    public final Provider<TargetCacheRepository> sessionStore;
    public final Provider<ConfigRepository> eventStore;
    public final Provider<DataStoreRepository> configStore;
    public final Provider<CoreRepository> deviceStore;
    public final Provider<CacheStore> userStore;

    public FeatureCoordinatorFactory(Provider<CacheRepository> clock, Provider<TargetCacheRepository> sessionStore, Provider<ConfigRepository> eventStore, Provider<DataStoreRepository> configStore, Provider<CoreRepository> deviceStore, Provider<CacheStore> userStore) {
        this.clock = clock;
        this.sessionStore = sessionStore;
        this.eventStore = eventStore;
        this.configStore = configStore;
        this.deviceStore = deviceStore;
        this.userStore = userStore;
    }

    @Override
    public FeatureCoordinator get() {
        return provideInstance(clock, sessionStore, eventStore, configStore, deviceStore, userStore);
    }

    /**
     * Positional order must match the constructor: cache repository, target cache repository,
     * config repository, data store repository, core repository, cache store.
     */
    private static FeatureCoordinator provideInstance(Provider<CacheRepository> clock, Provider<TargetCacheRepository> sessionStore, Provider<ConfigRepository> eventStore, Provider<DataStoreRepository> configStore, Provider<CoreRepository> deviceStore, Provider<CacheStore> userStore) {
        return new FeatureCoordinator(clock.get(), sessionStore.get(), eventStore.get(), configStore.get(), deviceStore.get(), userStore.get());
    }
}
