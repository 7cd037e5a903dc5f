/*
 * Builds a new Gateway on each get() from a resolved SessionStore and CacheRepository plus a
 * ViewState provider.
 */
package model;

import sessions.SessionStore;
import storage.CacheRepository;
import ui.ViewState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModelFactory implements Factory<Gateway> {
    public final Provider<SessionStore> sessionStore;
    public final Provider<CacheRepository> cacheRepository;
    public final Provider<ViewState> viewState;

    public ModelFactory(Provider<SessionStore> sessionStore,
                        Provider<CacheRepository> cacheRepository,
                        Provider<ViewState> viewState) {
        this.sessionStore = sessionStore;
        this.cacheRepository = cacheRepository;
        this.viewState = viewState;
    }

    @Override
    public final Gateway get() {
        SessionStore sessionStore = this.sessionStore.get();
        CacheRepository cacheRepository = this.cacheRepository.get();
        // handed over as a provider, not resolved here
        Provider<ViewState> viewState = this.viewState;
        // A Gateway can exist before any ViewState does. A ViewState is built only when the
        // Gateway calls get() on this provider, which keeps Gateway out of the ViewState, Session
        // and Presenter chain at construction time.
        return new Gateway(sessionStore, cacheRepository, viewState);
    }
}
