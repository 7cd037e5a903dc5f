package app.di;

import prefs.Preferences;

import com.squareup.moshi.Moshi;

import core.Serializer;

import dagger.internal.Factory;

import datasource.EventStore;

import javax.inject.Provider;

import storage.CacheRepository;
import storage.DataStoreRepository;
import target.TargetCacheRepository;

/**
 * Produces SessionRepositoryImpl from seven dependencies; every get() builds a fresh instance and
 * resolves each provider again.
 */
public final class SdkCoreFactory implements Factory<SessionRepositoryImpl> {
    public final Provider<EventStore> eventStore;
    public final Provider<CacheRepository> userStore;
    public final Provider<Preferences> cacheStore;
    public final Provider<Moshi> moshi;
    public final Provider<Serializer> tokenStore;
    public final Provider<DataStoreRepository> deviceStore;
    public final Provider<TargetCacheRepository> configStore;

    public SdkCoreFactory(Provider<EventStore> eventStore, Provider<CacheRepository> userStore, Provider<Preferences> cacheStore, Provider<Moshi> moshi, Provider<Serializer> tokenStore, Provider<DataStoreRepository> deviceStore, Provider<TargetCacheRepository> configStore) {
        this.eventStore = eventStore;
        this.userStore = userStore;
        this.cacheStore = cacheStore;
        this.moshi = moshi;
        this.tokenStore = tokenStore;
        this.deviceStore = deviceStore;
        this.configStore = configStore;
    }

    @Override
    public SessionRepositoryImpl get() {
        return provideInstance(eventStore, userStore, cacheStore, moshi, tokenStore, deviceStore, configStore);
    }

    /**
     * Positional order must match the constructor exactly: event store, cache repository, cache
     * store, Moshi, serializer, data store repository, target cache repository. Swapping two
     * providers of compatible types would compile but wire the wrong dependency.
     */
    private static SessionRepositoryImpl provideInstance(Provider<EventStore> eventStore, Provider<CacheRepository> userStore, Provider<Preferences> cacheStore, Provider<Moshi> moshi, Provider<Serializer> tokenStore, Provider<DataStoreRepository> deviceStore, Provider<TargetCacheRepository> configStore) {
        return new SessionRepositoryImpl(eventStore.get(), userStore.get(), cacheStore.get(), moshi.get(), tokenStore.get(), deviceStore.get(), configStore.get());
    }
}
