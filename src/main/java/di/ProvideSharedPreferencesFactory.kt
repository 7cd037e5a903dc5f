/*
 * Returns the private SharedPreferences file "SCREEB_PREFS_FILE". MODE_PRIVATE limits access to
 * this app's user ID, and Android returns the same instance for the same name within a process.
 */
package di

import android.content.Context
import android.content.SharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class ProvideSharedPreferencesFactory(
  public val module: AppModule,
  public val contextProvider: Provider<Context>,
) : Factory<SharedPreferences> {
  public override fun `get`(): SharedPreferences {
    val context = contextProvider.get()
    val sharedPreferences = context.getSharedPreferences("SCREEB_PREFS_FILE", Context.MODE_PRIVATE)
    return Preconditions.checkNotNullFromProvides(sharedPreferences)
  }
}
