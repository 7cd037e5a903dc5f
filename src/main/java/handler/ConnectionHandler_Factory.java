package handler;

import org.threeten.bp.Clock;
import store.StoreFive;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces StoreFive from the provided Clock; one instance per get() call.
 */
public final class ConnectionHandler_Factory implements Factory<StoreFive> {
    public final Provider<Clock> clock;

    public ConnectionHandler_Factory(Provider<Clock> clock) {
        this.clock = clock;
    }

    @Override
    public StoreFive get() {
        return provideInstance(clock);
    }

    private static StoreFive provideInstance(Provider<Clock> clock) {
        return new StoreFive(clock.get());
    }
}
