/*
 * Creates a new CoreRepositoryImpl on each get(), resolving the single DeviceApi provider at call
 * time and passing the result to the constructor.
 */
package app.di;

import dagger.internal.Factory;

import datasource.DeviceApi;

import javax.inject.Provider;

public final class DeviceStoreFactory implements Factory<CoreRepositoryImpl> {
    public final Provider<DeviceApi> deviceApi;

    public DeviceStoreFactory(Provider<DeviceApi> deviceApi) {
        this.deviceApi = deviceApi;
    }

    @Override
    public CoreRepositoryImpl get() {
        return provideInstance(deviceApi);
    }

    private static CoreRepositoryImpl provideInstance(Provider<DeviceApi> deviceApi) {
        return new CoreRepositoryImpl(deviceApi.get());
    }
}
