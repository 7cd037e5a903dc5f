/*
 * Supplies Store from the class imported under the alias TrackingEventRepositoryImpl, which is
 * app.di.LiveConfigImpl, so that class must implement Store. get only null-checks the provider's
 * value.
 */
package di

import app.di.LiveConfigImpl as TrackingEventRepositoryImpl
import app.event.Store
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class ProvideTrackingEventRepositoryFactory(
  public val module: AppModule,
  public val trackingEventRepositoryImplProvider: Provider<TrackingEventRepositoryImpl>,
) : Factory<Store> {
  public override fun `get`(): Store =
      Preconditions.checkNotNullFromProvides(trackingEventRepositoryImplProvider.get())
}
