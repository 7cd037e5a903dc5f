package network

import app.network.module.ApiModule
import dagger.internal.Factory
import dagger.internal.Preconditions
import org.threeten.bp.Clock

/**
 * The clock of the device's default time zone.
 */
public class ProvideNetworkStatusFactory(
  public val module: ApiModule,
) : Factory<Clock> {
  /**
   * The zone is read once, when this clock is made.
   */
  public override fun `get`(): Clock = Preconditions.checkNotNullFromProvides(Clock.systemDefaultZone())
}
