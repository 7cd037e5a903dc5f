/*
 * Creates a new Preferences instance per get() from the module's context field. The result goes
 * through Dagger's not-null check, which a constructor call always passes.
 */
package di;

import prefs.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TypeFactory implements Factory<Preferences> {
    public final AppModule module;

    public TypeFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public final Preferences get() {
        AppModule module = this.module;
        return Preconditions.checkNotNullFromProvides(new Preferences(module.context));
    }
}
