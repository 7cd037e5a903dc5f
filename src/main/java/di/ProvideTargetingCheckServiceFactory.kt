/*
 * Turns the injected Retrofit into a TargetingCheckService. Retrofit.create builds a proxy for the
 * interface's annotated methods using that Retrofit's base URL, client and converter, and a null
 * result throws.
 */
package di

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import datasource.DeviceApi.TargetingCheckService
import retrofit2.Retrofit

public class ProvideTargetingCheckServiceFactory(
  public val module: AppModule,
  public val retrofitProvider: Provider<Retrofit>,
) : Factory<TargetingCheckService> {
  public override fun `get`(): TargetingCheckService {
    val retrofit = retrofitProvider.get()
    val service = retrofit.create(TargetingCheckService::class.java)
    return Preconditions.checkNotNullFromProvides(service)
  }
}
