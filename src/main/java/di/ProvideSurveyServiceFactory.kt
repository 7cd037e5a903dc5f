/*
 * Dagger factory turning the SurveyService interface into a callable client through the Retrofit
 * its provider supplies.
 */
package di

import dagger.internal.Factory
import dagger.internal.Preconditions
import datasource.ConfigApi.SurveyService
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Builds the SurveyService proxy on the shared Retrofit.
 */
public class ProvideSurveyServiceFactory(
  public val module: AppModule,
  public val retrofitProvider: Provider<Retrofit>,
) : Factory<SurveyService> {
  public override fun `get`(): SurveyService {
    val retrofit = retrofitProvider.get()
    // Retrofit.create returns a dynamic proxy driven by the interface's annotations; each get()
    // makes a new one.
    val service = retrofit.create(SurveyService::class.java)
    return Preconditions.checkNotNullFromProvides(service)
  }
}
