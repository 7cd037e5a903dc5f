package app.di;

import cache.CacheStore;

import com.squareup.moshi.Moshi;

import core.Serializer;
import core.TargetCacheRepository;

import dagger.internal.Factory;

import datasource.EventStore;

import javax.inject.Provider;

import repository.CacheRepository;
import repository.DataStoreRepository;

/**
 * Produces SessionRepositoryImpl from seven dependencies; every get() builds a fresh instance and
 * resolves each provider again.
 */
public final class SdkCoreFactory implements Factory<SessionRepositoryImpl> {
    public final Provider<EventStore> eventStore;
    public final Provider<CacheRepository> userStore;
    public final Provider<CacheStore> cacheStore;
    public final Provider<Moshi> moshi;
    public final Provider<Serializer> tokenStore;
    public final Provider<DataStoreRepository> deviceStore;
    public final Provider<TargetCacheRepository> configStore;

    public SdkCoreFactory(Provider<EventStore> eventStore, Provider<CacheRepository> userStore, Provider<CacheStore> cacheStore, Provider<Moshi> moshi, Provider<Serializer> tokenStore, Provider<DataStoreRepository> deviceStore, Provider<TargetCacheRepository> configStore) {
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
    private static SessionRepositoryImpl provideInstance(Provider<EventStore> eventStore, Provider<CacheRepository> userStore, Provider<CacheStore> cacheStore, Provider<Moshi> moshi, Provider<Serializer> tokenStore, Provider<DataStoreRepository> deviceStore, Provider<TargetCacheRepository> configStore) {
        return new SessionRepositoryImpl(eventStore.get(), userStore.get(), cacheStore.get(), moshi.get(), tokenStore.get(), deviceStore.get(), configStore.get());
    }
}
