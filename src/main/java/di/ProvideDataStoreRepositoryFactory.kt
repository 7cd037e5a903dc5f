package di

import app.di.PreferenceStoreImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import storage.DataStoreRepository

/**
 * Binds DataStoreRepository to PreferenceStoreImpl, the store kept in the shared preferences file.
 */
public class ProvideDataStoreRepositoryFactory(
  public val module: AppModule,
  public val preferenceStoreProvider: Provider<PreferenceStoreImpl>,
) : Factory<DataStoreRepository> {
  /**
   * Returns the provider's instance as is, so its scope follows PreferenceStoreImpl's own binding;
   * a null throws.
   */
  public override fun `get`(): DataStoreRepository =
      Preconditions.checkNotNullFromProvides(preferenceStoreProvider.get())
}
