/*
 * Dagger factory building ConfigApi from providers of its SurveyService and DebugConfig.
 */
package datasource;

import debug.DebugConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces ConfigApi, the remote data source over its Retrofit service; a new instance per get() call.
 */
public final class SurveyRemoteDataSource_Factory implements Factory<ConfigApi> {
    /**
     * Kept as providers; the constructor only stores them.
     */
    public final Provider<ConfigApi.SurveyService> service;
    public final Provider<DebugConfig> debugConfig;

    public SurveyRemoteDataSource_Factory(Provider<ConfigApi.SurveyService> service, Provider<DebugConfig> debugConfig) {
        this.service = service;
        this.debugConfig = debugConfig;
    }

    @Override
    public ConfigApi get() {
        return provideInstance(service, debugConfig);
    }

    private static ConfigApi provideInstance(Provider<ConfigApi.SurveyService> service, Provider<DebugConfig> debugConfig) {
        // Each call pulls the service and config from the providers again, so no ConfigApi is
        // shared between callers.
        return new ConfigApi(service.get(), debugConfig.get());
    }
}
