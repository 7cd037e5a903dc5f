package net;

import com.squareup.moshi.Moshi;

import debug.DebugConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds a new LiveApi on every get(); nothing here caches the result, so any sharing must come
 * from the component's scoping.
 */
public final class ServiceFactory implements Factory<LiveApi> {
    public final Provider<OkHttpClient> client;
    public final Provider<Moshi> moshi;
    public final Provider<DebugConfig> config;
    public final Provider<String> baseUrl;

    public ServiceFactory(Provider<OkHttpClient> client,
                          Provider<Moshi> moshi,
                          Provider<DebugConfig> config,
                          Provider<String> baseUrl) {
        this.client = client;
        this.moshi = moshi;
        this.config = config;
        this.baseUrl = baseUrl;
    }

    @Override
    public final LiveApi get() {

        OkHttpClient httpClient = client.get();
        Moshi moshiInstance = moshi.get();
        DebugConfig debugConfig = config.get();
        String url = baseUrl.get();

        // Argument order must match the LiveApi constructor: client, Moshi, debug config, then
        // the base URL string.
        return new LiveApi(httpClient,moshiInstance,debugConfig,url);
    }
}
