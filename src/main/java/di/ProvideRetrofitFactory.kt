/*
 * Assembles the Retrofit used by the service factories. It gets an OkHttp client with a
 * seven-second read timeout, the quota interceptor as an application interceptor,
 * NetworkInterceptor as a network interceptor, a base URL built from the module's apiUrl plus a
 * fixed version, and the injected Moshi converter.
 */
package di

import app.network.QuotaExceededInterceptor
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import storage.DataStoreRepository

public class ProvideRetrofitFactory(
  public val module: AppModule,
  public val moshiConverterFactoryProvider: Provider<MoshiConverterFactory>,
  public val dataStoreRepositoryProvider: Provider<DataStoreRepository>,
  public val quotaExceededInterceptorProvider: Provider<QuotaExceededInterceptor>,
) : Factory<Retrofit> {
  public override fun `get`(): Retrofit {
    val moshiConverterFactory = moshiConverterFactoryProvider.get()
    val dataStoreRepository = dataStoreRepositoryProvider.get()
    val quotaExceededInterceptor = quotaExceededInterceptorProvider.get()
    // readTimeout limits the wait between bytes of a response, not the whole call. 7L with SECONDS
    // means seven seconds.
    val builder = OkHttpClient.Builder().readTimeout(7L, TimeUnit.SECONDS)
    builder.addInterceptor(quotaExceededInterceptor)
    // The build type is fixed at compile time; body logging only for debug builds
    if ("release" == "debug") {
      val interceptor = HttpLoggingInterceptor()
      interceptor.level = HttpLoggingInterceptor.Level.BODY
      builder.addInterceptor(interceptor)
    }
    // Both build types use the same RPC endpoint
    val baseUrl: String
    if ("release" == "debug") {
      val urlBuilder = StringBuilder().append(module.apiUrl)
      dataStoreRepository.getApiVersion()
      baseUrl = urlBuilder.append("1.0").append('/').toString()
    } else {
      // The base URL is apiUrl followed by "1.0/": an apiUrl of "A/" gives "A/1.0/". Retrofit
      // requires a trailing slash on the base URL, and relative endpoint paths then resolve under
      // the version segment.
      val urlBuilder = StringBuilder().append(module.apiUrl)
      dataStoreRepository.getApiVersion()
      baseUrl = urlBuilder.append("1.0").append('/').toString()
    }
    // Network interceptors run around each actual network request, including redirects and
    // retries. The quota interceptor added earlier runs once per call.
    builder.addNetworkInterceptor(NetworkInterceptor())
    val retrofit = Retrofit.Builder().baseUrl(baseUrl).client(builder.build())
        .addConverterFactory(moshiConverterFactory).build()
    return Preconditions.checkNotNullFromProvides(retrofit)
  }
}
