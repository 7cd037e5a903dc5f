/*
 * Binds VersionConfigRepository to VersionConfigRepositoryImpl. Each get returns what the injected
 * provider yields, so that provider controls construction and scope, and null is rejected by
 * Preconditions.
 */
package di

import app.di.VersionConfigRepositoryImpl
import config.VersionConfigRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class ProvideVersionConfigRepositoryFactory(
  public val module: AppModule,
  public val versionConfigRepositoryImplProvider: Provider<VersionConfigRepositoryImpl>,
) : Factory<VersionConfigRepository> {
  public override fun `get`(): VersionConfigRepository =
      Preconditions.checkNotNullFromProvides(versionConfigRepositoryImplProvider.get())
}
