/*
 * Turns the injected Retrofit into an AppConfigService. Retrofit.create builds a proxy that
 * implements the interface's annotated methods using that Retrofit's base URL, client and
 * converters, and a null result is rejected.
 */
package di

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import datasource.PreferenceStore.AppConfigService
import retrofit2.Retrofit

public class ProvideAppConfigServiceFactory(
  public val module: AppModule,
  public val retrofitProvider: Provider<Retrofit>,
) : Factory<AppConfigService> {
  public override fun `get`(): AppConfigService {
    val retrofit = retrofitProvider.get()
    val service = retrofit.create(AppConfigService::class.java)
    return Preconditions.checkNotNullFromProvides(service)
  }
}
