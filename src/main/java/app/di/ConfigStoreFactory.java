/*
 * Creates a new ConfigStoreImpl on every get(), resolving the ConfigApi provider at that moment
 * rather than when the factory itself is constructed.
 */
package app.di;

import dagger.internal.Factory;

import datasource.ConfigApi;

import javax.inject.Provider;

public final class ConfigStoreFactory implements Factory<ConfigStoreImpl> {
    public final Provider<ConfigApi> configApi;

    public ConfigStoreFactory(Provider<ConfigApi> configApi) {
        this.configApi = configApi;
    }

    @Override
    public ConfigStoreImpl get() {
        return provideInstance(configApi);
    }

    private static ConfigStoreImpl provideInstance(Provider<ConfigApi> configApi) {
        return new ConfigStoreImpl(configApi.get());
    }
}
