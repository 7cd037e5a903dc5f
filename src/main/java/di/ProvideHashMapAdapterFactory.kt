/*
 * Creates a Moshi JSON adapter for HashMap<String, Any> from the injected Moshi. The lookup runs
 * again on every get, and a null adapter throws.
 */
package di

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.lang.reflect.Type
import java.util.HashMap
import javax.inject.Provider

public class ProvideHashMapAdapterFactory(
  public val module: SerializationModule,
  public val moshiProvider: Provider<Moshi>,
) : Factory<JsonAdapter<HashMap<String, Any>>> {
  public override fun `get`(): JsonAdapter<HashMap<String, Any>> {
    val moshi = moshiProvider.get()
    // These are the key and value type arguments, so newParameterizedType yields HashMap<String,
    // Object> rather than a raw HashMap.
    val types = arrayOf<Type>(String::class.java, Any::class.java)
    val adapter: JsonAdapter<HashMap<String, Any>> =
        moshi.adapter(Types.newParameterizedType(HashMap::class.java, *types))
    return Preconditions.checkNotNullFromProvides(adapter)
  }
}
