/*
 * Builds a new PendingEventsSender on each get() by resolving four providers. The providers
 * themselves are held, not their values, so every get() asks each provider again and receives
 * whatever that provider's scope yields.
 */
package tracking;

import app.event.Store;
import app.usecase.PendingEventsSender;
import config.AppConfigRepository;
import storage.CacheRepository;
import storage.DataStoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces PendingEventsSender; argument order cache repository, data store, store, app config repository.
 */
public final class FlushEventsUseCase_Factory implements Factory<PendingEventsSender> {
    public final Provider<CacheRepository> cacheRepository;
    public final Provider<DataStoreRepository> dataStoreRepository;
    public final Provider<Store> store;
    public final Provider<AppConfigRepository> appConfigRepository;

    public FlushEventsUseCase_Factory(Provider<CacheRepository> cacheRepository, Provider<DataStoreRepository> dataStoreRepository, Provider<Store> store, Provider<AppConfigRepository> appConfigRepository) {
        this.cacheRepository = cacheRepository;
        this.dataStoreRepository = dataStoreRepository;
        this.store = store;
        this.appConfigRepository = appConfigRepository;
    }

    @Override
    public PendingEventsSender get() {
        return provideInstance(cacheRepository, dataStoreRepository, store, appConfigRepository);
    }

    private static PendingEventsSender provideInstance(Provider<CacheRepository> cacheRepository, Provider<DataStoreRepository> dataStoreRepository, Provider<Store> store, Provider<AppConfigRepository> appConfigRepository) {
        // Providers resolve in argument order: cache, data store, store, app config; one that
        // throws stops the build before the constructor runs.
        return new PendingEventsSender(cacheRepository.get(), dataStoreRepository.get(), store.get(), appConfigRepository.get());
    }
}
