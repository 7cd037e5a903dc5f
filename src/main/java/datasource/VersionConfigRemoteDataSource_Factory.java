/*
 * Dagger factory producing UserStore from providers of its VersionConfigService and DebugConfig.
 */
package datasource;

import debug.DebugConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces UserStore, the remote data source over its Retrofit service; a new instance per get() call.
 */
public final class VersionConfigRemoteDataSource_Factory implements Factory<UserStore> {
    /**
     * Held as a provider and only resolved inside provideInstance.
     */
    public final Provider<UserStore.VersionConfigService> service;
    public final Provider<DebugConfig> debugConfig;

    public VersionConfigRemoteDataSource_Factory(Provider<UserStore.VersionConfigService> service, Provider<DebugConfig> debugConfig) {
        this.service = service;
        this.debugConfig = debugConfig;
    }

    @Override
    public UserStore get() {
        return provideInstance(service, debugConfig);
    }

    private static UserStore provideInstance(Provider<UserStore.VersionConfigService> service, Provider<DebugConfig> debugConfig) {
        // Both providers are called each time, so the UserStore built gets whatever service and
        // config instances the bindings return at that moment.
        return new UserStore(service.get(), debugConfig.get());
    }
}
