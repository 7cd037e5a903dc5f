/*
 * Creates a Moshi adapter for Map<String, Any>. This works like the HashMap variant but is keyed
 * by the Map interface type, so code that injects Map<String, Any> gets this adapter.
 */
package di

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.lang.reflect.Type
import javax.inject.Provider

public class ProvideMapAdapterFactory(
  public val module: SerializationModule,
  public val moshiProvider: Provider<Moshi>,
) : Factory<JsonAdapter<Map<String, Any>>> {
  public override fun `get`(): JsonAdapter<Map<String, Any>> {
    val moshi = moshiProvider.get()
    // The key and value arguments turn Map::class.java into Map<String, Object>, since Kotlin's
    // Any becomes java.lang.Object here.
    val types = arrayOf<Type>(String::class.java, Any::class.java)
    val adapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, *types))
    return Preconditions.checkNotNullFromProvides(adapter)
  }
}
