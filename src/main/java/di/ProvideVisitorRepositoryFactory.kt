/*
 * Dagger factory that exposes the LiveMessageImpl from its provider as the VisitorCache binding.
 */
package di

import app.di.LiveMessageImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import visitor.VisitorCache

/**
 * Binds the visitor repository, VisitorCache, to LiveMessageImpl.
 */
public class ProvideVisitorRepositoryFactory(
  public val module: AppModule,
  public val visitorRepositoryImplProvider: Provider<LiveMessageImpl>,
) : Factory<VisitorCache> {
  /**
   * A null from the provider throws NullPointerException rather than reaching injection.
   */
  public override fun `get`(): VisitorCache =
      Preconditions.checkNotNullFromProvides(visitorRepositoryImplProvider.get())
}
