/*
 * Dagger factory that binds Serializer to the LocalCacheImpl its provider returns.
 */
package di

import app.di.LocalCacheImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import core.Serializer

/**
 * Binds the local cache, Serializer, to LocalCacheImpl.
 */
public class ProvideLocalCacheFactory(
  public val module: AppModule,
  public val localCacheImplProvider: Provider<LocalCacheImpl>,
) : Factory<Serializer> {
  /**
   * A null from the provider throws NullPointerException here instead of being injected.
   */
  public override fun `get`(): Serializer =
      Preconditions.checkNotNullFromProvides(localCacheImplProvider.get())
}
