package handler;

import core.Serializer;
import store.StoreSix;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces StoreSix from the provided Serializer; one instance per get() call.
 */
public final class CacheReadHandler_Factory implements Factory<StoreSix> {
    public final Provider<Serializer> serializer;

    public CacheReadHandler_Factory(Provider<Serializer> serializer) {
        this.serializer = serializer;
    }

    @Override
    public StoreSix get() {
        return provideInstance(serializer);
    }

    private static StoreSix provideInstance(Provider<Serializer> serializer) {
        return new StoreSix(serializer.get());
    }
}
