/*
 * Provides a new SurveyDisplayImpl as the SurveyDisplay on each get(). The result is wrapped in
 * Dagger's not-null check, which always passes for a freshly constructed object.
 */
package di;

import display.SurveyDisplay;
import display.SurveyDisplayImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClockFactory implements Factory<SurveyDisplay> {
    public final AppModule module;

    public ClockFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public final SurveyDisplay get() {
        return Preconditions.checkNotNullFromProvides(new SurveyDisplayImpl());
    }
}
