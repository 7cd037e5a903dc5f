/*
 * Provides the Moshi adapter that reads and writes JsonLiveResponseMessage as JSON. Because it
 * comes from the injected Moshi, it uses every custom adapter registered on that instance, and a
 * null result throws.
 */
package di

import app.screeb.sdk.repository.model.JsonLiveResponseMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class ProvideLiveResponseAdapterFactory(
  public val module: SerializationModule,
  public val moshiProvider: Provider<Moshi>,
) : Factory<JsonAdapter<JsonLiveResponseMessage>> {
  public override fun `get`(): JsonAdapter<JsonLiveResponseMessage> {
    val moshi = moshiProvider.get()
    val adapter = moshi.adapter(JsonLiveResponseMessage::class.java)
    return Preconditions.checkNotNullFromProvides(adapter)
  }
}
