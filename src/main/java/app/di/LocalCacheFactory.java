/*
 * Creates a new LocalCacheImpl on each get(), passing it the Android Context resolved from the
 * single injected provider at call time.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalCacheFactory implements Factory<LocalCacheImpl> {
    public final Provider<Context> context;

    public LocalCacheFactory(Provider<Context> context) {
        this.context = context;
    }

    @Override
    public LocalCacheImpl get() {
        return provideInstance(context);
    }

    private static LocalCacheImpl provideInstance(Provider<Context> context) {
        return new LocalCacheImpl(context.get());
    }
}
