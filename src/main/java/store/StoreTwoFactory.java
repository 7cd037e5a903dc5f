package store;

import dagger.internal.Factory;

/**
 * Has no dependencies, so one shared instance in StoreTwoHolder is enough.
 */
public final class StoreTwoFactory implements Factory<StoreTwo> {
    @Override
    public StoreTwo get() {
        // Every get() makes a new StoreTwo; only the factory itself is shared through the holder.
        return provideInstance();
    }

    private static StoreTwo provideInstance() {
        return new StoreTwo();
    }

    public static final class StoreTwoHolder {
        public static final StoreTwoFactory INSTANCE = new StoreTwoFactory();
    }
}
