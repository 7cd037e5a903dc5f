/*
 * Exposes the EventDao of the Room ScreebDatabase. Each get first asks the database provider, so
 * the DAO always comes from whichever database instance that provider returns.
 */
package di

import app.screeb.sdk.repository.database.ScreebDatabase
import dagger.internal.Factory
import dagger.internal.Preconditions
import dao.EventDao
import javax.inject.Provider

public class ProvideEventDaoFactory(
  public val module: DatabaseModule,
  public val databaseProvider: Provider<ScreebDatabase>,
) : Factory<EventDao> {
  public override fun `get`(): EventDao {
    val database = databaseProvider.get()
    return Preconditions.checkNotNullFromProvides(database.eventDao())
  }
}
