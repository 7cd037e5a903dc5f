/*
 * Builds a VersionConfigRepositoryImpl for Dagger from four injected providers. get() forwards the
 * stored providers to a static helper, which resolves each one and passes the four results to the
 * constructor, so each call creates a new instance.
 */
package app.di;

import core.Serializer;

import dagger.internal.Factory;

import datasource.AuthStore;
import datasource.UserStore;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiRepositoryFactory implements Factory<VersionConfigRepositoryImpl> {
    public final Provider<UserStore> userStore;
    public final Provider<AuthStore> authStore;
    public final Provider<Retrofit> retrofit;
    public final Provider<Serializer> serializer;

    public ApiRepositoryFactory(Provider<UserStore> userStore, Provider<AuthStore> authStore, Provider<Retrofit> retrofit, Provider<Serializer> serializer) {
        this.userStore = userStore;
        this.authStore = authStore;
        this.retrofit = retrofit;
        this.serializer = serializer;
    }

    @Override
    public VersionConfigRepositoryImpl get() {
        // The fields are handed over unchanged, and providers are resolved only inside
        // provideInstance, so nothing is fetched when the factory is built.
        return provideInstance(userStore, authStore, retrofit, serializer);
    }

    private static VersionConfigRepositoryImpl provideInstance(Provider<UserStore> userStore, Provider<AuthStore> authStore, Provider<Retrofit> retrofit, Provider<Serializer> serializer) {
        return new VersionConfigRepositoryImpl(userStore.get(), authStore.get(), retrofit.get(), serializer.get());
    }
}
