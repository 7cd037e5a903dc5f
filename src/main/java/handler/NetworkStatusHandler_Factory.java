/*
 * Dagger factory that builds NetworkStatusHandler with a Clock taken from its provider.
 */
package handler;

import org.threeten.bp.Clock;
import store.NetworkStatusHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces NetworkStatusHandler from the provided Clock; one instance per get() call.
 */
public final class NetworkStatusHandler_Factory implements Factory<NetworkStatusHandler> {
    public final Provider<Clock> clock;

    public NetworkStatusHandler_Factory(Provider<Clock> clock) {
        this.clock = clock;
    }

    @Override
    public NetworkStatusHandler get() {
        return provideInstance(clock);
    }

    private static NetworkStatusHandler provideInstance(Provider<Clock> clock) {
        // No Clock is cached here; each call fetches one from the provider, so swapping the Clock
        // binding changes every handler built afterwards.
        return new NetworkStatusHandler(clock.get());
    }
}
