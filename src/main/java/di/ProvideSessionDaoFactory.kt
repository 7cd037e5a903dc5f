/*
 * Exposes the SessionDao of the Room ScreebDatabase. Each get asks the database provider first, so
 * the DAO always comes from whichever database instance that provider returns.
 */
package di

import app.screeb.sdk.repository.database.ScreebDatabase
import dagger.internal.Factory
import dagger.internal.Preconditions
import dao.SessionDao
import javax.inject.Provider

public class ProvideSessionDaoFactory(
  public val module: DatabaseModule,
  public val databaseProvider: Provider<ScreebDatabase>,
) : Factory<SessionDao> {
  public override fun `get`(): SessionDao {
    val database = databaseProvider.get()
    return Preconditions.checkNotNullFromProvides(database.sessionDao())
  }
}
