package di

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions

/**
 * Hands out the host's Context that the module holds.
 */
public class ProvideContextFactory(
  public val module: AppModule,
) : Factory<Context> {
  /**
   * Fails fast on a null context rather than injecting null.
   */
  public override fun `get`(): Context = Preconditions.checkNotNullFromProvides(module.context)
}
