/*
 * Wraps the injected Moshi in a Retrofit MoshiConverterFactory, so request and response bodies use
 * the same adapters. ProvideRetrofitFactory takes this as its converter input.
 */
package di

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.converter.moshi.MoshiConverterFactory

public class ProvideMoshiConverterFactoryFactory(
  public val module: SerializationModule,
  public val moshiProvider: Provider<Moshi>,
) : Factory<MoshiConverterFactory> {
  public override fun `get`(): MoshiConverterFactory {
    val moshi = moshiProvider.get()
    val factory = MoshiConverterFactory.create(moshi)
    return Preconditions.checkNotNullFromProvides(factory)
  }
}
