package di

import dagger.internal.Factory
import dagger.internal.Preconditions

/**
 * The live WebSocket URL is fixed here and does not depend on the build type.
 */
public class ProvideWebSocketUrlFactory(
  public val module: AppModule,
) : Factory<String> {
  public override fun `get`(): String =
      Preconditions.checkNotNullFromProvides("wss://live.vendor.example/ws")
}
