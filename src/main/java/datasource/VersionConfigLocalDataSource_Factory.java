/*
 * Dagger factory building AuthStore from providers of the CacheRepository and DataStoreRepository.
 */
package datasource;

import storage.CacheRepository;
import storage.DataStoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces AuthStore, the local version config data source; a new instance per get() call.
 */
public final class VersionConfigLocalDataSource_Factory implements Factory<AuthStore> {
    public final Provider<CacheRepository> cacheRepository;
    public final Provider<DataStoreRepository> dataStoreRepository;

    public VersionConfigLocalDataSource_Factory(Provider<CacheRepository> cacheRepository, Provider<DataStoreRepository> dataStoreRepository) {
        this.cacheRepository = cacheRepository;
        this.dataStoreRepository = dataStoreRepository;
    }

    @Override
    public AuthStore get() {
        return provideInstance(cacheRepository, dataStoreRepository);
    }

    private static AuthStore provideInstance(Provider<CacheRepository> cacheRepository, Provider<DataStoreRepository> dataStoreRepository) {
        // Both repositories are fetched at each get() and handed over in constructor order, cache
        // first; whether separate AuthStore objects share one cache or one preferences store
        // depends on how those bindings are scoped.
        return new AuthStore(cacheRepository.get(), dataStoreRepository.get());
    }
}
