/*
 * Supplies PreferenceStoreImpl instances built from Android SharedPreferences, a threetenbp Clock
 * and a Moshi instance. get() hands the three stored providers to a static helper, which resolves
 * them in parameter order and constructs a new store per call.
 */
package app.di;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.threeten.bp.Clock;

public final class PreferenceStoreFactory implements Factory<PreferenceStoreImpl> {
    public final Provider<SharedPreferences> preferences;
    public final Provider<Clock> clock;
    public final Provider<Moshi> moshi;

    public PreferenceStoreFactory(Provider<SharedPreferences> preferences, Provider<Clock> clock, Provider<Moshi> moshi) {
        this.preferences = preferences;
        this.clock = clock;
        this.moshi = moshi;
    }

    @Override
    public PreferenceStoreImpl get() {
        return provideInstance(preferences, clock, moshi);
    }

    private static PreferenceStoreImpl provideInstance(Provider<SharedPreferences> preferences, Provider<Clock> clock, Provider<Moshi> moshi) {
        // All three providers are resolved only here, never in the factory constructor.
        return new PreferenceStoreImpl(preferences.get(), clock.get(), moshi.get());
    }
}
