/*
 * Dagger factory that builds a CacheReadHandler around the Serializer its provider supplies.
 */
package handler;

import core.Serializer;
import store.CacheReadHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces CacheReadHandler from the provided Serializer; one instance per get() call.
 */
public final class CacheReadHandler_Factory implements Factory<CacheReadHandler> {
    public final Provider<Serializer> serializer;

    public CacheReadHandler_Factory(Provider<Serializer> serializer) {
        this.serializer = serializer;
    }

    @Override
    public CacheReadHandler get() {
        return provideInstance(serializer);
    }

    private static CacheReadHandler provideInstance(Provider<Serializer> serializer) {
        // The Serializer is fetched per call rather than stored, so each handler gets the
        // binding's current instance and the factory holds only the provider.
        return new CacheReadHandler(serializer.get());
    }
}
