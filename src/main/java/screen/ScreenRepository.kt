package screen

import app.session.SessionData
import config.AppConfigRepository
import config.VersionConfigRepository
import javax.inject.Provider
import prefs.Preferences
import storage.CacheRepository
import storage.DataStoreRepository
import storage.TimeRepository
import sync.SyncWorker
import target.TargetCacheRepository

/**
 * The SDK initializer.
 */
class ScreenRepository(
    val cacheRepository: CacheRepository,
    val targetCacheRepository: TargetCacheRepository,
    val timeRepository: TimeRepository,
    val preferences: Preferences,
    val appConfigRepository: AppConfigRepository,
    val dataStoreRepository: DataStoreRepository,
    val syncWorker: SyncWorker,
    val versionConfigRepository: VersionConfigRepository,
    val sessionData: Provider<SessionData>
)
