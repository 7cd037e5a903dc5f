/*
 * Dagger factory building OfflineHandler from the provided threetenbp Clock.
 */
package handler;

import org.threeten.bp.Clock;
import store.OfflineHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces OfflineHandler from the provided Clock; one instance per get() call.
 */
public final class OfflineHandler_Factory implements Factory<OfflineHandler> {
    public final Provider<Clock> clock;

    public OfflineHandler_Factory(Provider<Clock> clock) {
        this.clock = clock;
    }

    @Override
    public OfflineHandler get() {
        return provideInstance(clock);
    }

    private static OfflineHandler provideInstance(Provider<Clock> clock) {
        // The Clock provider is consulted on every call and its result handed straight to the
        // constructor; this factory adds no state.
        return new OfflineHandler(clock.get());
    }
}
