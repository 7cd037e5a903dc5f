/*
 * Builds a separate OkHttpClient on each get() with a 7-second read timeout. Every other setting,
 * including the connect and write timeouts, keeps the OkHttp builder defaults.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientFactory implements Factory<OkHttpClient> {
    public final AppModule module;

    public HttpClientFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public final OkHttpClient get() {
        return Preconditions.checkNotNullFromProvides(new OkHttpClient.Builder()
                .readTimeout(7L, TimeUnit.SECONDS).build());
    }
}
