/*
 * Binds VisitorPropertyRepository to VisitorPropertyRepositoryImpl. get simply forwards the
 * injected provider's instance after a null check, so any scoping or construction rules live in
 * that provider, not here.
 */
package di

import app.di.VisitorPropertyRepositoryImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import visitor.VisitorPropertyRepository

public class ProvideVisitorPropertyRepositoryFactory(
  public val module: AppModule,
  public val visitorPropertyRepositoryImplProvider: Provider<VisitorPropertyRepositoryImpl>,
) : Factory<VisitorPropertyRepository> {
  public override fun `get`(): VisitorPropertyRepository =
      Preconditions.checkNotNullFromProvides(visitorPropertyRepositoryImplProvider.get())
}
