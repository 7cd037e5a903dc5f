/*
 * Binds CoreRepository to CoreRepositoryImpl by forwarding the injected provider's instance.
 * Creation and reuse depend entirely on that provider, and a null result throws.
 */
package di

import app.di.CoreRepositoryImpl
import core.CoreRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class ProvideCoreRepositoryFactory(
  public val module: AppModule,
  public val repositoryImplProvider: Provider<CoreRepositoryImpl>,
) : Factory<CoreRepository> {
  public override fun `get`(): CoreRepository =
      Preconditions.checkNotNullFromProvides(repositoryImplProvider.get())
}
