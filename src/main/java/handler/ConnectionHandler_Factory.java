/*
 * Dagger factory building ConnectionHandler over the threetenbp Clock from its provider.
 */
package handler;

import org.threeten.bp.Clock;
import store.ConnectionHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces ConnectionHandler from the provided Clock; one instance per get() call.
 */
public final class ConnectionHandler_Factory implements Factory<ConnectionHandler> {
    public final Provider<Clock> clock;

    public ConnectionHandler_Factory(Provider<Clock> clock) {
        this.clock = clock;
    }

    @Override
    public ConnectionHandler get() {
        return provideInstance(clock);
    }

    private static ConnectionHandler provideInstance(Provider<Clock> clock) {
        // The Clock is looked up per call, so whichever Clock is bound, system or fixed, is the
        // one the handler is given.
        return new ConnectionHandler(clock.get());
    }
}
