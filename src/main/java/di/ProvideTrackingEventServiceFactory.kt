/*
 * Creates the TrackingEventService from the injected Retrofit. The proxy that Retrofit.create
 * returns sends each annotated method through that Retrofit's client, base URL and Moshi
 * converter.
 */
package di

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import datasource.LiveConfigApi.TrackingEventService
import retrofit2.Retrofit

public class ProvideTrackingEventServiceFactory(
  public val module: AppModule,
  public val retrofitProvider: Provider<Retrofit>,
) : Factory<TrackingEventService> {
  public override fun `get`(): TrackingEventService {
    val retrofit = retrofitProvider.get()
    val service = retrofit.create(TrackingEventService::class.java)
    return Preconditions.checkNotNullFromProvides(service)
  }
}
