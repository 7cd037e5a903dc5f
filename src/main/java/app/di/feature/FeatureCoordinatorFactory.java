/*
 * Each get() resolves the six stored providers and constructs a new FeatureRepository. The
 * constructor only records the providers, so no dependency is fetched until get() runs.
 */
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
 * Produces FeatureRepository from six repositories and stores.
 */
public final class FeatureCoordinatorFactory implements Factory<FeatureRepository> {
    public final Provider<CacheRepository> cacheRepository;
    public final Provider<TargetCacheRepository> targetCacheRepository;
    /**
     * Declared as a TimeRepository provider, it is passed as the third constructor argument.
     */
    public final Provider<TimeRepository> surveyRepository;
    public final Provider<DataStoreRepository> dataStoreRepository;
    public final Provider<CoreRepository> coreRepository;
    /**
     * Resolved last and passed as the final FeatureRepository argument.
     */
    public final Provider<Preferences> preferences;

    public FeatureCoordinatorFactory(Provider<CacheRepository> cacheRepository, Provider<TargetCacheRepository> targetCacheRepository, Provider<TimeRepository> surveyRepository, Provider<DataStoreRepository> dataStoreRepository, Provider<CoreRepository> coreRepository, Provider<Preferences> preferences) {
        this.cacheRepository = cacheRepository;
        this.targetCacheRepository = targetCacheRepository;
        this.surveyRepository = surveyRepository;
        this.dataStoreRepository = dataStoreRepository;
        this.coreRepository = coreRepository;
        this.preferences = preferences;
    }

    @Override
    public FeatureRepository get() {
        // Forwards the fields to the static helper, which is where each provider's get() is
        // actually called.
        return provideInstance(cacheRepository, targetCacheRepository, surveyRepository, dataStoreRepository, coreRepository, preferences);
    }

    /**
     * Positional order must match the constructor: cache repository, target cache repository,
     * survey repository, data store repository, core repository, preferences.
     */
    private static FeatureRepository provideInstance(Provider<CacheRepository> cacheRepository, Provider<TargetCacheRepository> targetCacheRepository, Provider<TimeRepository> surveyRepository, Provider<DataStoreRepository> dataStoreRepository, Provider<CoreRepository> coreRepository, Provider<Preferences> preferences) {
        // Java evaluates these get() calls left to right, so the cache repository is resolved
        // first and preferences last, and an exception from any provider stops construction before
        // FeatureRepository is built.
        return new FeatureRepository(cacheRepository.get(), targetCacheRepository.get(), surveyRepository.get(), dataStoreRepository.get(), coreRepository.get(), preferences.get());
    }
}
