/*
 * Provides SdkEventSource instances, creating a new one on each get(). The nested holder exposes
 * one shared factory that other factories use as their provider.
 */
package app.di;

import dagger.internal.Factory;

public final class SdkEventSourceFactory implements Factory<SdkEventSource> {
    @Override
    public SdkEventSource get() {
        return provideInstance();
    }

    private static SdkEventSource provideInstance() {
        return new SdkEventSource();
    }

    public static final class SdkEventSourceHolder {
        public static final SdkEventSourceFactory INSTANCE = new SdkEventSourceFactory();
    }
}
