package app.di.feature;

import prefs.Preferences;

import core.CoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import storage.CacheRepository;
import storage.TimeRepository;
import storage.DataStoreRepository;
import target.TargetCacheRepository;

/**
 * Produces FeatureRepository from six repositories and stores. Field names do not match their
 * types, so go by the declared types when wiring.
 */
public final class FeatureCoordinatorFactory implements Factory<FeatureRepository> {
    public final Provider<CacheRepository> clock;
    public final Provider<TargetCacheRepository> sessionStore;
    public final Provider<TimeRepository> eventStore;
    public final Provider<DataStoreRepository> configStore;
    public final Provider<CoreRepository> deviceStore;
    public final Provider<Preferences> userStore;

    public FeatureCoordinatorFactory(Provider<CacheRepository> clock, Provider<TargetCacheRepository> sessionStore, Provider<TimeRepository> eventStore, Provider<DataStoreRepository> configStore, Provider<CoreRepository> deviceStore, Provider<Preferences> userStore) {
        this.clock = clock;
        this.sessionStore = sessionStore;
        this.eventStore = eventStore;
        this.configStore = configStore;
        this.deviceStore = deviceStore;
        this.userStore = userStore;
    }

    @Override
    public FeatureRepository get() {
        return provideInstance(clock, sessionStore, eventStore, configStore, deviceStore, userStore);
    }

    /**
     * Positional order must match the constructor: cache repository, target cache repository,
     * config repository, data store repository, core repository, cache store.
     */
    private static FeatureRepository provideInstance(Provider<CacheRepository> clock, Provider<TargetCacheRepository> sessionStore, Provider<TimeRepository> eventStore, Provider<DataStoreRepository> configStore, Provider<CoreRepository> deviceStore, Provider<Preferences> userStore) {
        return new FeatureRepository(clock.get(), sessionStore.get(), eventStore.get(), configStore.get(), deviceStore.get(), userStore.get());
    }
}
