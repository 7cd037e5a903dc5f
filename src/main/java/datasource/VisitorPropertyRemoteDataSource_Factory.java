/*
 * Dagger factory producing EventApi, the visitor property client, from a VisitorPropertyService
 * provider and a DebugConfig provider.
 */
package datasource;

import debug.DebugConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces EventApi, the remote data source over its Retrofit service; a new instance per get() call.
 */
public final class VisitorPropertyRemoteDataSource_Factory implements Factory<EventApi> {
    public final Provider<EventApi.VisitorPropertyService> service;
    public final Provider<DebugConfig> debugConfig;

    public VisitorPropertyRemoteDataSource_Factory(Provider<EventApi.VisitorPropertyService> service, Provider<DebugConfig> debugConfig) {
        this.service = service;
        this.debugConfig = debugConfig;
    }

    @Override
    public EventApi get() {
        return provideInstance(service, debugConfig);
    }

    private static EventApi provideInstance(Provider<EventApi.VisitorPropertyService> service, Provider<DebugConfig> debugConfig) {
        // Nothing is resolved until this point; each call asks both providers again and wraps the
        // results in a fresh EventApi, leaving sharing to the bindings' scopes.
        return new EventApi(service.get(), debugConfig.get());
    }
}
