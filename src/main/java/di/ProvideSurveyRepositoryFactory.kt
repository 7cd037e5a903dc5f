/*
 * Dagger factory that exposes the ConfigStoreImpl from its provider as the TimeRepository binding.
 */
package di

import app.di.ConfigStoreImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import storage.TimeRepository

/**
 * Binds the survey repository, TimeRepository, to ConfigStoreImpl.
 */
public class ProvideSurveyRepositoryFactory(
  public val module: AppModule,
  public val surveyRepositoryImplProvider: Provider<ConfigStoreImpl>,
) : Factory<TimeRepository> {
  /**
   * checkNotNullFromProvides throws NullPointerException if the provider yields null, so no null
   * TimeRepository is ever bound.
   */
  public override fun `get`(): TimeRepository =
      Preconditions.checkNotNullFromProvides(surveyRepositoryImplProvider.get())
}
