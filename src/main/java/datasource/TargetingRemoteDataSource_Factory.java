/*
 * Dagger factory creating DeviceApi, the targeting/check client, from providers of its Retrofit
 * service and DebugConfig.
 */
package datasource;

import debug.DebugConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces DeviceApi, the remote data source over its Retrofit service; a new instance per get() call.
 */
public final class TargetingRemoteDataSource_Factory implements Factory<DeviceApi> {
    public final Provider<DeviceApi.TargetingCheckService> service;
    public final Provider<DebugConfig> debugConfig;

    public TargetingRemoteDataSource_Factory(Provider<DeviceApi.TargetingCheckService> service, Provider<DebugConfig> debugConfig) {
        this.service = service;
        this.debugConfig = debugConfig;
    }

    @Override
    public DeviceApi get() {
        return provideInstance(service, debugConfig);
    }

    private static DeviceApi provideInstance(Provider<DeviceApi.TargetingCheckService> service, Provider<DebugConfig> debugConfig) {
        // Each get() fetches a TargetingCheckService and a DebugConfig and passes them to
        // DeviceApi in that order; the factory keeps no instance of its own.
        return new DeviceApi(service.get(), debugConfig.get());
    }
}
