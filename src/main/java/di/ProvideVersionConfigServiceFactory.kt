/*
 * Creates the VersionConfigService from the injected Retrofit. Retrofit.create returns a proxy
 * whose annotated methods become HTTP calls through that Retrofit's client, base URL and
 * converter, and null throws.
 */
package di

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import datasource.UserStore.VersionConfigService
import retrofit2.Retrofit

public class ProvideVersionConfigServiceFactory(
  public val module: AppModule,
  public val retrofitProvider: Provider<Retrofit>,
) : Factory<VersionConfigService> {
  public override fun `get`(): VersionConfigService {
    val retrofit = retrofitProvider.get()
    val service = retrofit.create(VersionConfigService::class.java)
    return Preconditions.checkNotNullFromProvides(service)
  }
}
