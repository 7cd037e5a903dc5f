/*
 * Builds a DebugConfig whose flag comes from comparing the build type string with "debug". With
 * "release" that comparison is false.
 */
package di

import dagger.internal.Factory
import dagger.internal.Preconditions
import debug.DebugConfig

public class ProvideDebugConfigFactory(
  public val module: AppModule,
) : Factory<DebugConfig> {
  public override fun `get`(): DebugConfig =
      Preconditions.checkNotNullFromProvides(DebugConfig("release" == "debug"))
}
