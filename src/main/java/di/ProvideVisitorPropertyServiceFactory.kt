/*
 * Creates the VisitorPropertyService from the injected Retrofit. Retrofit.create gives a proxy
 * whose annotated methods run as HTTP calls through that Retrofit's OkHttp client, base URL and
 * Moshi converter, and a null result throws.
 */
package di

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import datasource.EventApi.VisitorPropertyService
import retrofit2.Retrofit

public class ProvideVisitorPropertyServiceFactory(
  public val module: AppModule,
  public val retrofitProvider: Provider<Retrofit>,
) : Factory<VisitorPropertyService> {
  public override fun `get`(): VisitorPropertyService {
    val retrofit = retrofitProvider.get()
    val service = retrofit.create(VisitorPropertyService::class.java)
    return Preconditions.checkNotNullFromProvides(service)
  }
}
