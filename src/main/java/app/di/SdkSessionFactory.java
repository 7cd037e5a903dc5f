/*
 * Provides a new CacheRepositoryImpl on every get(), with no dependencies. The nested holder keeps
 * a single shared factory instance for reuse as a provider.
 */
package app.di;

import dagger.internal.Factory;

public final class SdkSessionFactory implements Factory<CacheRepositoryImpl> {
    @Override
    public CacheRepositoryImpl get() {
        return provideInstance();
    }

    private static CacheRepositoryImpl provideInstance() {
        return new CacheRepositoryImpl();
    }

    public static final class SdkSessionHolder {
        public static final SdkSessionFactory INSTANCE = new SdkSessionFactory();
    }
}
