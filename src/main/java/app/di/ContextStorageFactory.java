/*
 * Supplies Dagger with AppConfigRepositoryImpl instances built from an Android Context, a
 * PreferenceStore, a CacheRepository, a Serializer and a SessionDao. The constructor only stores
 * the five providers, and get() passes them to a static helper that resolves each one and
 * constructs a new instance per call.
 */
package app.di;

import android.content.Context;

import core.Serializer;

import dagger.internal.Factory;

import dao.SessionDao;

import datasource.PreferenceStore;

import javax.inject.Provider;

import storage.CacheRepository;

public final class ContextStorageFactory implements Factory<AppConfigRepositoryImpl> {
    public final Provider<Context> context;
    public final Provider<PreferenceStore> preferenceStore;
    public final Provider<CacheRepository> cacheRepository;
    /**
     * Typed as a Serializer provider, it fills the fourth constructor argument of
     * AppConfigRepositoryImpl.
     */
    public final Provider<Serializer> localCache;
    public final Provider<SessionDao> sessionDao;

    public ContextStorageFactory(Provider<Context> context, Provider<PreferenceStore> preferenceStore, Provider<CacheRepository> cacheRepository, Provider<Serializer> localCache, Provider<SessionDao> sessionDao) {
        this.context = context;
        this.preferenceStore = preferenceStore;
        this.cacheRepository = cacheRepository;
        this.localCache = localCache;
        this.sessionDao = sessionDao;
    }

    @Override
    public AppConfigRepositoryImpl get() {
        return provideInstance(context, preferenceStore, cacheRepository, localCache, sessionDao);
    }

    private static AppConfigRepositoryImpl provideInstance(Provider<Context> context, Provider<PreferenceStore> preferenceStore, Provider<CacheRepository> cacheRepository, Provider<Serializer> localCache, Provider<SessionDao> sessionDao) {
        // Java evaluates these get() calls left to right, so context is resolved first and
        // sessionDao last, and an exception from any provider stops construction.
        return new AppConfigRepositoryImpl(context.get(), preferenceStore.get(), cacheRepository.get(), localCache.get(), sessionDao.get());
    }
}
