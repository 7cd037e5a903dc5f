package handler;

import org.threeten.bp.Clock;
import store.StoreFour;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces StoreFour from the provided Clock; one instance per get() call.
 */
public final class NetworkStatusHandler_Factory implements Factory<StoreFour> {
    public final Provider<Clock> clock;

    public NetworkStatusHandler_Factory(Provider<Clock> clock) {
        this.clock = clock;
    }

    @Override
    public StoreFour get() {
        return provideInstance(clock);
    }

    private static StoreFour provideInstance(Provider<Clock> clock) {
        return new StoreFour(clock.get());
    }
}
