/*
 * Dagger factory producing MessageApi, the visitor identify client, from providers of its
 * VisitorService and DebugConfig.
 */
package datasource;

import debug.DebugConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces MessageApi, the remote data source over its Retrofit service; a new instance per get() call.
 */
public final class VisitorRemoteDataSource_Factory implements Factory<MessageApi> {
    /**
     * Resolved in provideInstance, not at construction.
     */
    public final Provider<MessageApi.VisitorService> service;
    public final Provider<DebugConfig> debugConfig;

    public VisitorRemoteDataSource_Factory(Provider<MessageApi.VisitorService> service, Provider<DebugConfig> debugConfig) {
        this.service = service;
        this.debugConfig = debugConfig;
    }

    @Override
    public MessageApi get() {
        return provideInstance(service, debugConfig);
    }

    private static MessageApi provideInstance(Provider<MessageApi.VisitorService> service, Provider<DebugConfig> debugConfig) {
        // Each call resolves the service and config providers anew, so MessageApi objects share
        // instances only if those bindings are scoped.
        return new MessageApi(service.get(), debugConfig.get());
    }
}
