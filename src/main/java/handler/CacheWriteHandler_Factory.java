/*
 * Dagger factory that builds a CacheWriteHandler over the local cache Serializer.
 */
package handler;

import core.Serializer;
import store.CacheWriteHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces CacheWriteHandler from the provided Serializer; one instance per get() call.
 */
public final class CacheWriteHandler_Factory implements Factory<CacheWriteHandler> {
    public final Provider<Serializer> serializer;

    public CacheWriteHandler_Factory(Provider<Serializer> serializer) {
        this.serializer = serializer;
    }

    @Override
    public CacheWriteHandler get() {
        return provideInstance(serializer);
    }

    private static CacheWriteHandler provideInstance(Provider<Serializer> serializer) {
        // Resolves the Serializer on each call; whether read and write handlers touch the same
        // cache depends on the Serializer binding's scope.
        return new CacheWriteHandler(serializer.get());
    }
}
