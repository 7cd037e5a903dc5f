package auth

import app.di.feature.TargetingCommandInteractor
import app.scheduler.TargetRefreshScheduler
import javax.inject.Provider
import storage.CacheRepository
import target.TargetCacheRepository

/**
 * The survey controller.
 */
class Session(
    val cacheRepository: CacheRepository,
    val targetRefreshScheduler: TargetRefreshScheduler,
    val targetCacheRepository: TargetCacheRepository,
    val systemClock: SystemClock,
    val presenter: Presenter,
    val targetingCommandInteractor: Provider<TargetingCommandInteractor>
)
