/*
 * Dagger factory that wires EventStore from a ResponseService provider and a DebugConfig provider.
 */
package datasource;

import debug.DebugConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces EventStore, the remote data source over its Retrofit service; a new instance per get() call.
 */
public final class ResponseRemoteDataSource_Factory implements Factory<EventStore> {
    public final Provider<EventStore.ResponseService> service;
    public final Provider<DebugConfig> debugConfig;

    public ResponseRemoteDataSource_Factory(Provider<EventStore.ResponseService> service, Provider<DebugConfig> debugConfig) {
        this.service = service;
        this.debugConfig = debugConfig;
    }

    @Override
    public EventStore get() {
        return provideInstance(service, debugConfig);
    }

    private static EventStore provideInstance(Provider<EventStore.ResponseService> service, Provider<DebugConfig> debugConfig) {
        // Both providers are queried on each call and passed in constructor order, service then
        // config; whether they repeat instances depends on how those bindings are scoped.
        return new EventStore(service.get(), debugConfig.get());
    }
}
