/*
 * Builds a new Moshi on every get and registers three custom adapters for dates, zoned dates and
 * properties ahead of Moshi's built-in ones.
 */
package di

import app.screeb.sdk.repository.adapter.JsonDateAdapter
import app.screeb.sdk.repository.adapter.JsonPropertiesAdapter
import app.screeb.sdk.repository.adapter.JsonZonedDateAdapter
import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Preconditions

public class ProvideMoshiFactory(
  public val module: SerializationModule,
) : Factory<Moshi> {
  public override fun `get`(): Moshi {
    // Moshi consults added adapters in the order they were added, so a later adapter only sees
    // types the earlier ones decline.
    val moshi = Moshi.Builder().add(JsonDateAdapter()).add(JsonPropertiesAdapter())
        .add(JsonZonedDateAdapter()).build()
    return Preconditions.checkNotNullFromProvides(moshi)
  }
}
