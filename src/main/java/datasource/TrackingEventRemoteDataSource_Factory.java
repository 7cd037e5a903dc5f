/*
 * Dagger factory producing LiveConfigApi from a TrackingEventService provider and a DebugConfig
 * provider.
 */
package datasource;

import debug.DebugConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces LiveConfigApi, the remote data source over its Retrofit service; a new instance per get() call.
 */
public final class TrackingEventRemoteDataSource_Factory implements Factory<LiveConfigApi> {
    /**
     * Stored unresolved; the constructor triggers no lookups.
     */
    public final Provider<LiveConfigApi.TrackingEventService> service;
    public final Provider<DebugConfig> debugConfig;

    public TrackingEventRemoteDataSource_Factory(Provider<LiveConfigApi.TrackingEventService> service, Provider<DebugConfig> debugConfig) {
        this.service = service;
        this.debugConfig = debugConfig;
    }

    @Override
    public LiveConfigApi get() {
        return provideInstance(service, debugConfig);
    }

    private static LiveConfigApi provideInstance(Provider<LiveConfigApi.TrackingEventService> service, Provider<DebugConfig> debugConfig) {
        // Resolution happens here, per call, so the scoping of the service and config bindings
        // decides whether separate LiveConfigApi objects share them.
        return new LiveConfigApi(service.get(), debugConfig.get());
    }
}
