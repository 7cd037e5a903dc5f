/*
 * Dagger factory that creates the VisitorService client from the Retrofit its provider supplies.
 */
package di

import dagger.internal.Factory
import dagger.internal.Preconditions
import datasource.MessageApi.VisitorService
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Builds the VisitorService proxy on the shared Retrofit.
 */
public class ProvideVisitorServiceFactory(
  public val module: AppModule,
  public val retrofitProvider: Provider<Retrofit>,
) : Factory<VisitorService> {
  public override fun `get`(): VisitorService {
    val retrofit = retrofitProvider.get()
    // The proxy resolves the relative visitors/identify path against this Retrofit's base URL when
    // a call is made.
    val service = retrofit.create(VisitorService::class.java)
    return Preconditions.checkNotNullFromProvides(service)
  }
}
