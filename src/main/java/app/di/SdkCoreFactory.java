/*
 * Supplies SessionRepositoryImpl instances for Dagger from seven providers: an event store, cache,
 * preferences, Moshi, a Serializer, a data store repository and a target cache repository. The
 * constructor stores them unchanged, and get() passes them to a static helper that resolves each
 * one and builds a new repository per call. No provider is resolved before get() runs.
 */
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

public final class SdkCoreFactory implements Factory<SessionRepositoryImpl> {
    public final Provider<EventStore> eventStore;
    public final Provider<CacheRepository> cacheRepository;
    public final Provider<Preferences> preferences;
    public final Provider<Moshi> moshi;
    /**
     * Typed as a Serializer provider, it fills the fifth SessionRepositoryImpl constructor
     * argument, right after Moshi.
     */
    public final Provider<Serializer> localCache;
    public final Provider<DataStoreRepository> dataStoreRepository;
    public final Provider<TargetCacheRepository> targetCacheRepository;

    public SdkCoreFactory(Provider<EventStore> eventStore, Provider<CacheRepository> cacheRepository, Provider<Preferences> preferences, Provider<Moshi> moshi, Provider<Serializer> localCache, Provider<DataStoreRepository> dataStoreRepository, Provider<TargetCacheRepository> targetCacheRepository) {
        this.eventStore = eventStore;
        this.cacheRepository = cacheRepository;
        this.preferences = preferences;
        this.moshi = moshi;
        this.localCache = localCache;
        this.dataStoreRepository = dataStoreRepository;
        this.targetCacheRepository = targetCacheRepository;
    }

    @Override
    public SessionRepositoryImpl get() {
        return provideInstance(eventStore, cacheRepository, preferences, moshi, localCache, dataStoreRepository, targetCacheRepository);
    }

    private static SessionRepositoryImpl provideInstance(Provider<EventStore> eventStore, Provider<CacheRepository> cacheRepository, Provider<Preferences> preferences, Provider<Moshi> moshi, Provider<Serializer> localCache, Provider<DataStoreRepository> dataStoreRepository, Provider<TargetCacheRepository> targetCacheRepository) {
        // Java evaluates the get() calls left to right, from eventStore to targetCacheRepository.
        // A failure in any provider aborts construction before the later providers are queried.
        return new SessionRepositoryImpl(eventStore.get(), cacheRepository.get(), preferences.get(), moshi.get(), localCache.get(), dataStoreRepository.get(), targetCacheRepository.get());
    }
}
