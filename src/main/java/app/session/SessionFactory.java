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
    public final Provider<Session> session;
    public final Provider<CacheRepository> cacheRepository;
    public final Provider<DataStoreRepository> dataStoreRepository;
    public final Provider<Clock> clock;

    public SessionFactory(Provider<Session> session, Provider<CacheRepository> cacheRepository, Provider<DataStoreRepository> dataStoreRepository, Provider<Clock> clock) {
        this.session = session;
        this.cacheRepository = cacheRepository;
        this.dataStoreRepository = dataStoreRepository;
        this.clock = clock;
    }

    @Override
    public SessionData get() {
        return provideInstance(session, cacheRepository, dataStoreRepository, clock);
    }

    /**
     * Argument order must match the SessionData constructor: auth repository, cache repository, data
     * store repository, then clock.
     */
    private static SessionData provideInstance(Provider<Session> session, Provider<CacheRepository> cacheRepository, Provider<DataStoreRepository> dataStoreRepository, Provider<Clock> clock) {
        return new SessionData(session.get(), cacheRepository.get(), dataStoreRepository.get(), clock.get());
    }
}
