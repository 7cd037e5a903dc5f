/*
 * Builds a new Session on every get() from a cache, a target refresh scheduler, a target cache, a
 * clock, a Presenter and a deferred targeting interactor. Five dependencies come in through the
 * constructor, but the clock is not injected: it is fixed to the shared SystemClockFactory.
 * Dependencies are resolved in field order, and resolving the Presenter here also runs that
 * factory's construction.
 */
package auth;

import app.di.feature.TargetingCommandInteractor;
import app.scheduler.TargetRefreshScheduler;
import storage.CacheRepository;
import target.TargetCacheRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionFactory implements Factory<Session> {
    public final Provider<CacheRepository> cacheRepository;
    public final Provider<TargetRefreshScheduler> targetRefreshScheduler;
    public final Provider<TargetCacheRepository> targetCacheRepository;
    public final Provider<SystemClock> systemClock;
    public final Provider<Presenter> presenter;
    public final Provider<TargetingCommandInteractor> targetingCommandInteractor;

    public SessionFactory(
            Provider<CacheRepository> cacheRepository,
            Provider<TargetRefreshScheduler> targetRefreshScheduler,
            Provider<TargetCacheRepository> targetCacheRepository,
            Provider<Presenter> presenter,
            Provider<TargetingCommandInteractor> targetingCommandInteractor
    ) {
        this.cacheRepository = cacheRepository;
        this.targetRefreshScheduler = targetRefreshScheduler;
        this.targetCacheRepository = targetCacheRepository;
        // The clock source is fixed here rather than passed in, so callers supply five providers
        // for six fields. Changing the clock source means editing this line.
        this.systemClock = SystemClockFactory.Holder.INSTANCE;
        this.presenter = presenter;
        this.targetingCommandInteractor = targetingCommandInteractor;
    }

    @Override
    public final Session get() {
        CacheRepository cacheRepository = this.cacheRepository.get();
        TargetRefreshScheduler targetRefreshScheduler = this.targetRefreshScheduler.get();
        TargetCacheRepository targetCacheRepository = this.targetCacheRepository.get();
        // SystemClockFactory keeps no state, so this produces a fresh SystemClock for every
        // Session built.
        SystemClock systemClock = this.systemClock.get();
        Presenter presenter = this.presenter.get();
        // handed over as a provider, not resolved here
        Provider<TargetingCommandInteractor> targetingCommandInteractor = this.targetingCommandInteractor;
        return new Session(cacheRepository, targetRefreshScheduler, targetCacheRepository, systemClock, presenter,
                targetingCommandInteractor);
    }
}
