/*
 * Binds SessionRepository to SessionRepositoryImpl. get only forwards and null-checks the injected
 * provider's instance, so construction and reuse are decided by that provider.
 */
package di

import app.di.SessionRepositoryImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import session.SessionRepository

public class ProvideSessionRepositoryFactory(
  public val module: AppModule,
  public val sessionRepositoryImplProvider: Provider<SessionRepositoryImpl>,
) : Factory<SessionRepository> {
  public override fun `get`(): SessionRepository =
      Preconditions.checkNotNullFromProvides(sessionRepositoryImplProvider.get())
}
