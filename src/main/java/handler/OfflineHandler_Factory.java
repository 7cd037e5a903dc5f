package handler;

import org.threeten.bp.Clock;
import store.StoreEight;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces StoreEight from the provided Clock; one instance per get() call.
 */
public final class OfflineHandler_Factory implements Factory<StoreEight> {
    public final Provider<Clock> clock;

    public OfflineHandler_Factory(Provider<Clock> clock) {
        this.clock = clock;
    }

    @Override
    public StoreEight get() {
        return provideInstance(clock);
    }

    private static StoreEight provideInstance(Provider<Clock> clock) {
        return new StoreEight(clock.get());
    }
}
