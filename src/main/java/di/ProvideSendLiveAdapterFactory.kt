/*
 * Provides the Moshi adapter for JsonSendLive from the injected Moshi. Serialization therefore
 * follows the custom adapters registered on that Moshi, and a null adapter makes Preconditions
 * throw.
 */
package di

import app.screeb.sdk.repository.model.JsonSendLive
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class ProvideSendLiveAdapterFactory(
  public val module: SerializationModule,
  public val moshiProvider: Provider<Moshi>,
) : Factory<JsonAdapter<JsonSendLive>> {
  public override fun `get`(): JsonAdapter<JsonSendLive> {
    val moshi = moshiProvider.get()
    val adapter = moshi.adapter(JsonSendLive::class.java)
    return Preconditions.checkNotNullFromProvides(adapter)
  }
}
