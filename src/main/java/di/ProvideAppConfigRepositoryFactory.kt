/*
 * Binds AppConfigRepository to AppConfigRepositoryImpl: each get returns whatever the injected
 * provider gives, so that provider decides construction and scope, and a null result makes
 * Preconditions throw.
 */
package di

import app.di.AppConfigRepositoryImpl
import config.AppConfigRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class ProvideAppConfigRepositoryFactory(
  public val module: AppModule,
  public val appConfigRepositoryImplProvider: Provider<AppConfigRepositoryImpl>,
) : Factory<AppConfigRepository> {
  public override fun `get`(): AppConfigRepository =
      Preconditions.checkNotNullFromProvides(appConfigRepositoryImplProvider.get())
}
