/*
 * Supplies CacheRepository through a provider that is fixed at construction to
 * SdkSessionFactory.SdkSessionHolder.INSTANCE instead of being passed in, so the graph cannot
 * replace it; each get null-checks that provider's value.
 */
package di

import app.di.CacheRepositoryImpl
import app.di.SdkSessionFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import storage.CacheRepository

public class ProvideCacheRepositoryFactory(
  public val module: AppModule,
) : Factory<CacheRepository> {
  public val cacheRepositoryImpl: Provider<CacheRepositoryImpl> =
      SdkSessionFactory.SdkSessionHolder.INSTANCE

  public override fun `get`(): CacheRepository =
      Preconditions.checkNotNullFromProvides(cacheRepositoryImpl.get())
}
