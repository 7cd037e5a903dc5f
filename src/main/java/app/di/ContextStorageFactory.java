package app.di;

import android.content.Context;

import core.Serializer;

import dagger.internal.Factory;

import dao.SessionDao;

import datasource.PreferenceStore;

import javax.inject.Provider;

import storage.CacheRepository;

/**
 * Produces AppConfigRepositoryImpl; every get() creates a new instance and resolves every provider
 * again.
 */
public final class ContextStorageFactory implements Factory<AppConfigRepositoryImpl> {
    public final Provider<Context> context;
    public final Provider<PreferenceStore> preferenceStore;
    public final Provider<CacheRepository> jsonCache;
    public final Provider<Serializer> tokenStore;
    public final Provider<SessionDao> logger;

    public ContextStorageFactory(Provider<Context> context, Provider<PreferenceStore> preferenceStore, Provider<CacheRepository> jsonCache, Provider<Serializer> tokenStore, Provider<SessionDao> logger) {
        this.context = context;
        this.preferenceStore = preferenceStore;
        this.jsonCache = jsonCache;
        this.tokenStore = tokenStore;
        this.logger = logger;
    }

    @Override
    public AppConfigRepositoryImpl get() {
        return provideInstance(context, preferenceStore, jsonCache, tokenStore, logger);
    }

    /**
     * Order matters because two adjacent parameters share no type check beyond position: context,
     * preference store, cache repository, serializer, then session DAO.
     */
    private static AppConfigRepositoryImpl provideInstance(Provider<Context> context, Provider<PreferenceStore> preferenceStore, Provider<CacheRepository> jsonCache, Provider<Serializer> tokenStore, Provider<SessionDao> logger) {
        return new AppConfigRepositoryImpl(context.get(), preferenceStore.get(), jsonCache.get(), tokenStore.get(), logger.get());
    }
}
