/*
 * Supplies a ScheduledExecutorService backed by one worker thread through the Dagger Factory
 * contract; the held module is never consulted by get().
 */
package network

import app.network.module.ApiModule
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * The "TargetServiceExecutor": one background thread that runs the scheduler's ticks.
 */
public class ProvideEndpointFactory(
  public val module: ApiModule,
) : Factory<ScheduledExecutorService> {
  /**
   * Each call builds a new executor, so callers that need to share one must keep the instance they
   * receive.
   */
  public override fun `get`(): ScheduledExecutorService =
      Preconditions.checkNotNullFromProvides(Executors.newSingleThreadScheduledExecutor())
}
