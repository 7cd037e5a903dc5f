package store;

import dagger.internal.Factory;

/**
 * Has no dependencies, so one shared instance in StoreOneHolder is enough.
 */
public final class StoreOneFactory implements Factory<StoreOne> {
    @Override
    public StoreOne get() {
        // Every get() makes a new StoreOne; only the factory itself is shared through the holder.
        return provideInstance();
    }

    private static StoreOne provideInstance() {
        return new StoreOne();
    }

    public static final class StoreOneHolder {
        public static final StoreOneFactory INSTANCE = new StoreOneFactory();
    }
}
