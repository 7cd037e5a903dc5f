/*
 * Builds a ScreenRepository from nine dependencies: caches, time, preferences, app and version
 * configuration, the data store, the SyncWorker and session data. On each get(), eight of them are
 * resolved eagerly in field order. SessionData is handed over as a provider and is built only if
 * the ScreenRepository later asks for it. Each call makes a new ScreenRepository, and unless its
 * provider is scoped, resolving the SyncWorker here builds a new worker along with its own
 * dependencies.
 */
package screen;

import app.session.SessionData;
import storage.CacheRepository;
import storage.DataStoreRepository;
import storage.TimeRepository;
import config.AppConfigRepository;
import config.VersionConfigRepository;
import prefs.Preferences;
import sync.SyncWorker;
import target.TargetCacheRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory implements Factory<ScreenRepository> {
    public final Provider<CacheRepository> cacheRepository;
    public final Provider<TargetCacheRepository> targetCacheRepository;
    public final Provider<TimeRepository> timeRepository;
    public final Provider<Preferences> preferences;
    public final Provider<AppConfigRepository> appConfigRepository;
    public final Provider<DataStoreRepository> dataStoreRepository;
    public final Provider<SyncWorker> syncWorker;
    public final Provider<VersionConfigRepository> versionConfigRepository;
    public final Provider<SessionData> sessionData;

    /**
     * Stores providers only. Nothing is created until get(), so this factory can be constructed
     * before any of its dependencies exist.
     */
    public ViewModelFactory(
            Provider<CacheRepository> cacheRepository,
            Provider<TargetCacheRepository> targetCacheRepository,
            Provider<TimeRepository> timeRepository,
            Provider<Preferences> preferences,
            Provider<AppConfigRepository> appConfigRepository,
            Provider<DataStoreRepository> dataStoreRepository,
            Provider<SyncWorker> syncWorker,
            Provider<VersionConfigRepository> versionConfigRepository,
            Provider<SessionData> sessionData
    ) {
        this.cacheRepository = cacheRepository;
        this.targetCacheRepository = targetCacheRepository;
        this.timeRepository = timeRepository;
        this.preferences = preferences;
        this.appConfigRepository = appConfigRepository;
        this.dataStoreRepository = dataStoreRepository;
        this.syncWorker = syncWorker;
        this.versionConfigRepository = versionConfigRepository;
        this.sessionData = sessionData;
    }

    @Override
    public final ScreenRepository get() {

        // Resolution follows field order. If any get() call here throws, the exception aborts the
        // build before the ScreenRepository is constructed, and the instances already resolved go
        // unused.
        CacheRepository cacheRepository = this.cacheRepository.get();
        TargetCacheRepository targetCacheRepository = this.targetCacheRepository.get();
        TimeRepository timeRepository = this.timeRepository.get();
        Preferences preferences = this.preferences.get();
        AppConfigRepository appConfigRepository = this.appConfigRepository.get();
        DataStoreRepository dataStoreRepository = this.dataStoreRepository.get();
        SyncWorker syncWorker = this.syncWorker.get();
        VersionConfigRepository versionConfigRepository = this.versionConfigRepository.get();
        // handed over as a provider, not resolved here
        Provider<SessionData> sessionData = this.sessionData;

        // SessionData reaches the constructor as the last argument, still as a provider.
        return new ScreenRepository(cacheRepository, targetCacheRepository, timeRepository, preferences,
                appConfigRepository, dataStoreRepository, syncWorker, versionConfigRepository, sessionData);
    }
}
