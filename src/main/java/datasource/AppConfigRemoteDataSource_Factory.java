/*
 * Dagger factory that builds the events sender, PreferenceStore, from providers of its
 * AppConfigService and DebugConfig.
 */
package datasource;

import debug.DebugConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces PreferenceStore, the remote data source over its Retrofit service; a new instance per get() call.
 */
public final class AppConfigRemoteDataSource_Factory implements Factory<PreferenceStore> {
    public final Provider<PreferenceStore.AppConfigService> service;
    public final Provider<DebugConfig> debugConfig;

    public AppConfigRemoteDataSource_Factory(Provider<PreferenceStore.AppConfigService> service, Provider<DebugConfig> debugConfig) {
        this.service = service;
        this.debugConfig = debugConfig;
    }

    @Override
    public PreferenceStore get() {
        return provideInstance(service, debugConfig);
    }

    private static PreferenceStore provideInstance(Provider<PreferenceStore.AppConfigService> service, Provider<DebugConfig> debugConfig) {
        // Providers are resolved here at call time, not in the constructor, so building the
        // factory creates nothing and each PreferenceStore gets whatever instances the bindings
        // supply then.
        return new PreferenceStore(service.get(), debugConfig.get());
    }
}
