package app.network;

import app.session.SessionData;

import dagger.internal.Factory;

import debug.DebugConfig;

import javax.inject.Provider;

/**
 * Despite the name, this factory produces a QuotaExceededInterceptor, not an API service.
 */
public final class ApiServiceFactory implements Factory<QuotaExceededInterceptor> {
    public final Provider<SessionData> httpClient;
    public final Provider<DebugConfig> converterFactory;

    public ApiServiceFactory(Provider<SessionData> httpClient, Provider<DebugConfig> converterFactory) {
        this.httpClient = httpClient;
        this.converterFactory = converterFactory;
    }

    @Override
    public QuotaExceededInterceptor get() {
        return provideInstance(httpClient, converterFactory);
    }

    /**
     * SessionData is passed as a provider so the interceptor can resolve it lazily on each use; the
     * debug config, by contrast, is resolved once at construction.
     */
    private static QuotaExceededInterceptor provideInstance(Provider<SessionData> httpClient, Provider<DebugConfig> converterFactory) {
        // The session provider itself is handed over, not a resolved session.
        return new QuotaExceededInterceptor(httpClient, converterFactory.get());
    }
}
