package handler;

import core.Serializer;
import store.StoreSeven;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces StoreSeven from the provided Serializer; one instance per get() call.
 */
public final class CacheWriteHandler_Factory implements Factory<StoreSeven> {
    public final Provider<Serializer> serializer;

    public CacheWriteHandler_Factory(Provider<Serializer> serializer) {
        this.serializer = serializer;
    }

    @Override
    public StoreSeven get() {
        return provideInstance(serializer);
    }

    private static StoreSeven provideInstance(Provider<Serializer> serializer) {
        return new StoreSeven(serializer.get());
    }
}
