package app.session;

import auth.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.threeten.bp.Clock;

import storage.CacheRepository;
import storage.DataStoreRepository;

/**
 * Builds a new SessionData on every get(); each call resolves all four providers again, so nothing
 * here is cached or shared between calls.
 */
public final class SessionFactory implements Factory<SessionData> {
    public final Provider<Session> repository;
    public final Provider<CacheRepository> sessionConfig;
    public final Provider<DataStoreRepository> eventTracker;
    public final Provider<Clock> clock;

    public SessionFactory(Provider<Session> repository, Provider<CacheRepository> sessionConfig, Provider<DataStoreRepository> eventTracker, Provider<Clock> clock) {
        this.repository = repository;
        this.sessionConfig = sessionConfig;
        this.eventTracker = eventTracker;
        this.clock = clock;
    }

    @Override
    public SessionData get() {
        return provideInstance(repository, sessionConfig, eventTracker, clock);
    }

    /**
     * Argument order must match the SessionData constructor: auth repository, cache repository, data
     * store repository, then clock.
     */
    private static SessionData provideInstance(Provider<Session> repository, Provider<CacheRepository> sessionConfig, Provider<DataStoreRepository> eventTracker, Provider<Clock> clock) {
        return new SessionData(repository.get(), sessionConfig.get(), eventTracker.get(), clock.get());
    }
}
