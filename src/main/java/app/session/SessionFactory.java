package app.session;

import auth.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.threeten.bp.Clock;

import repository.CacheRepository;
import repository.DataStoreRepository;

/**
 * Builds a new Session on every get(); each call resolves all four providers again, so nothing
 * here is cached or shared between calls.
 */
public final class SessionFactory implements Factory<Session> {
    public final Provider<AuthRepository> repository;
    public final Provider<CacheRepository> sessionConfig;
    public final Provider<DataStoreRepository> eventTracker;
    public final Provider<Clock> clock;

    public SessionFactory(Provider<AuthRepository> repository, Provider<CacheRepository> sessionConfig, Provider<DataStoreRepository> eventTracker, Provider<Clock> clock) {
        this.repository = repository;
        this.sessionConfig = sessionConfig;
        this.eventTracker = eventTracker;
        this.clock = clock;
    }

    @Override
    public Session get() {
        return provideInstance(repository, sessionConfig, eventTracker, clock);
    }

    /**
     * Argument order must match the Session constructor: auth repository, cache repository, data
     * store repository, then clock.
     */
    private static Session provideInstance(Provider<AuthRepository> repository, Provider<CacheRepository> sessionConfig, Provider<DataStoreRepository> eventTracker, Provider<Clock> clock) {
        return new Session(repository.get(), sessionConfig.get(), eventTracker.get(), clock.get());
    }
}
