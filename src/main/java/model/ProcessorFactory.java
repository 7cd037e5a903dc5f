/*
 * Builds a new Model on each get() from session, storage, gateway and debug dependencies. Six
 * dependencies come through the constructor and are resolved in field order. The GatewayClient is
 * fixed to GatewayFactory's shared stateless factory, so each Model receives its own new
 * GatewayClient. ViewState stays a provider, so building a Model never builds a ViewState or the
 * Session chain behind it.
 */
package model;

import debug.DebugConfig;
import session.SessionRepository;
import sessions.SessionStore;
import gateway.GatewayClient;
import gateway.GatewayFactory;
import storage.CacheRepository;
import storage.DataStoreRepository;
import ui.ViewState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessorFactory implements Factory<Model> {
    public final Provider<SessionRepository> sessionRepository;
    public final Provider<SessionStore> sessionStore;
    public final Provider<CacheRepository> cacheRepository;
    public final Provider<ViewState> viewState;
    public final Provider<GatewayClient> gatewayClient;
    public final Provider<DataStoreRepository> dataStoreRepository;
    public final Provider<DebugConfig> debugConfig;

    public ProcessorFactory(Provider<SessionRepository> sessionRepository,
                            Provider<SessionStore> sessionStore,
                            Provider<CacheRepository> cacheRepository,
                            Provider<ViewState> viewState,
                            Provider<DataStoreRepository> dataStoreRepository,
                            Provider<DebugConfig> debugConfig) {
        this.sessionRepository = sessionRepository;
        this.sessionStore = sessionStore;
        this.cacheRepository = cacheRepository;
        this.viewState = viewState;
        // This is not a constructor parameter, so the component cannot substitute a different
        // GatewayClient source. Changing it means editing this line.
        this.gatewayClient = GatewayFactory.Holder.INSTANCE;
        this.dataStoreRepository = dataStoreRepository;
        this.debugConfig = debugConfig;
    }

    @Override
    public final Model get() {
        SessionRepository sessionRepository = this.sessionRepository.get();
        SessionStore sessionStore = this.sessionStore.get();
        CacheRepository cacheRepository = this.cacheRepository.get();
        // handed over as a provider, not resolved here
        Provider<ViewState> viewState = this.viewState;
        GatewayClient gatewayClient = this.gatewayClient.get();
        DataStoreRepository dataStoreRepository = this.dataStoreRepository.get();
        DebugConfig debugConfig = this.debugConfig.get();
        // Arguments follow field order, with the unresolved viewState handle in fourth place,
        // which matches the Model constructor's parameter order.
        return new Model(sessionRepository, sessionStore, cacheRepository, viewState, gatewayClient,
                dataStoreRepository, debugConfig);
    }
}
