/*
 * Dagger factory wiring TargetRefreshScheduler from a scheduled executor, the targeting command
 * interactor, the tracking command relay and the target cache repository.
 */
package feature;

import app.di.feature.TargetingCommandInteractor;
import app.scheduler.TargetRefreshScheduler;
import app.usecase.TrackingCommandRelay;
import java.util.concurrent.ScheduledExecutorService;
import target.TargetCacheRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces TargetRefreshScheduler; the targeting interactor is handed over as a provider, not resolved here.
 */
public final class FeatureRegistry_Factory implements Factory<TargetRefreshScheduler> {
    public final Provider<ScheduledExecutorService> executor;
    /**
     * Kept as a Provider end to end; unlike the other three fields it is never resolved in this
     * class.
     */
    public final Provider<TargetingCommandInteractor> targetingCommandInteractor;
    public final Provider<TrackingCommandRelay> trackingCommandRelay;
    public final Provider<TargetCacheRepository> targetCacheRepository;

    public FeatureRegistry_Factory(Provider<ScheduledExecutorService> executor, Provider<TargetingCommandInteractor> targetingCommandInteractor, Provider<TrackingCommandRelay> trackingCommandRelay, Provider<TargetCacheRepository> targetCacheRepository) {
        this.executor = executor;
        this.targetingCommandInteractor = targetingCommandInteractor;
        this.trackingCommandRelay = trackingCommandRelay;
        this.targetCacheRepository = targetCacheRepository;
    }

    @Override
    public TargetRefreshScheduler get() {
        return provideInstance(executor, targetingCommandInteractor, trackingCommandRelay, targetCacheRepository);
    }

    private static TargetRefreshScheduler provideInstance(Provider<ScheduledExecutorService> executor, Provider<TargetingCommandInteractor> targetingCommandInteractor, Provider<TrackingCommandRelay> trackingCommandRelay, Provider<TargetCacheRepository> targetCacheRepository) {
        // The executor, relay and cache are resolved here at get() time, while the interactor
        // provider is passed through unchanged, so the scheduler, not this factory, decides when
        // and how often the interactor is obtained. The argument order must match the
        // TargetRefreshScheduler constructor: executor, interactor provider, relay, cache.
        return new TargetRefreshScheduler(executor.get(), targetingCommandInteractor, trackingCommandRelay.get(), targetCacheRepository.get());
    }
}
