/*
 * Builds a new SyncWorker on each get() from visitor data, storage caches, the data store, session
 * data and debug settings. Six providers are resolved immediately, in field order. SessionData is
 * passed on unresolved, so the worker decides when and how often session data is obtained. Both
 * ScreenRepository and CommandInteractor take a SyncWorker, so unless the providers they receive
 * are scoped, they may each end up with a separate worker.
 */
package sync;

import app.session.SessionData;
import debug.DebugConfig;
import storage.CacheRepository;
import storage.DataStoreRepository;
import visitor.VisitorCache;
import visitor.VisitorPropertyRepository;
import target.TargetCacheRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkerFactory implements Factory<SyncWorker> {
    public final Provider<VisitorCache> visitorCache;
    public final Provider<CacheRepository> cacheRepository;
    public final Provider<TargetCacheRepository> targetCacheRepository;
    public final Provider<DataStoreRepository> dataStoreRepository;
    public final Provider<VisitorPropertyRepository> visitorPropertyRepository;
    public final Provider<SessionData> sessionData;
    public final Provider<DebugConfig> debugConfig;

    /**
     * Only records the providers. No dependency is built until get().
     */
    public WorkerFactory(
            Provider<VisitorCache> visitorCache,
            Provider<CacheRepository> cacheRepository,
            Provider<TargetCacheRepository> targetCacheRepository,
            Provider<DataStoreRepository> dataStoreRepository,
            Provider<VisitorPropertyRepository> visitorPropertyRepository,
            Provider<SessionData> sessionData,
            Provider<DebugConfig> debugConfig
    ) {
        this.visitorCache = visitorCache;
        this.cacheRepository = cacheRepository;
        this.targetCacheRepository = targetCacheRepository;
        this.dataStoreRepository = dataStoreRepository;
        this.visitorPropertyRepository = visitorPropertyRepository;
        this.sessionData = sessionData;
        this.debugConfig = debugConfig;
    }

    @Override
    public final SyncWorker get() {

        VisitorCache visitorCache = this.visitorCache.get();
        CacheRepository cacheRepository = this.cacheRepository.get();
        TargetCacheRepository targetCacheRepository = this.targetCacheRepository.get();
        DataStoreRepository dataStoreRepository = this.dataStoreRepository.get();
        VisitorPropertyRepository visitorPropertyRepository = this.visitorPropertyRepository.get();
        // handed over as a provider, not resolved here
        Provider<SessionData> sessionData = this.sessionData;
        // DebugConfig is resolved after the session handle is captured. That handle is never
        // called here, so the order has no effect on what gets built.
        DebugConfig debugConfig = this.debugConfig.get();

        return new SyncWorker(visitorCache, cacheRepository, targetCacheRepository, dataStoreRepository,
                visitorPropertyRepository, sessionData, debugConfig);
    }
}
