/*
 * Creates a new SystemClock on each get(). The nested Holder exposes one shared, stateless factory
 * instance, which SessionFactory uses.
 */
package auth;

import dagger.internal.Factory;

public final class SystemClockFactory implements Factory<SystemClock> {
    @Override
    public final SystemClock get() {
        return new SystemClock();
    }

    public static final class Holder {
        public static final SystemClockFactory INSTANCE = new SystemClockFactory();
    }
}
