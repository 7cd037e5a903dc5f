package store;

import dagger.internal.Factory;

/**
 * Has no dependencies, so one shared instance in StoreThreeHolder is enough.
 */
public final class StoreThreeFactory implements Factory<StoreThree> {
    @Override
    public StoreThree get() {
        // Every get() makes a new StoreThree; only the factory itself is shared through the
        // holder.
        return provideInstance();
    }

    private static StoreThree provideInstance() {
        return new StoreThree();
    }

    public static final class StoreThreeHolder {
        public static final StoreThreeFactory INSTANCE = new StoreThreeFactory();
    }
}
