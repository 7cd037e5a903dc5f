/*
 * Opens the Room database named "screeb-database-db" through the injected Context. Each get calls
 * build again, so whether a single database instance is shared depends on how the graph scopes
 * this factory's result.
 */
package di

import android.content.Context
import androidx.room.Room
import app.screeb.sdk.repository.database.ScreebDatabase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class ProvideScreebDatabaseFactory(
  public val module: DatabaseModule,
  public val contextProvider: Provider<Context>,
) : Factory<ScreebDatabase> {
  public override fun `get`(): ScreebDatabase {
    val context = contextProvider.get()
    val database = Room.databaseBuilder(context, ScreebDatabase::class.java, "screeb-database-db").build()
    return Preconditions.checkNotNullFromProvides(database)
  }
}
