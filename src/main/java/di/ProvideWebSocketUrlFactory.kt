package di

import dagger.internal.Factory
import dagger.internal.Preconditions

/**
 * The live WebSocket URL is the module's setting and does not depend on the build type.
 */
public class ProvideWebSocketUrlFactory(
  public val module: AppModule,
) : Factory<String> {
  public override fun `get`(): String =
      Preconditions.checkNotNullFromProvides(module.liveUrl)
}
