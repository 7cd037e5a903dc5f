/*
 * Creates a new TargetingCommandInteractor on each get(), wrapping the CommandInteractor resolved
 * from the single injected provider at call time.
 */
package app.di.feature;

import app.command.CommandInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFactory implements Factory<TargetingCommandInteractor> {
    public final Provider<CommandInteractor> commandInteractor;

    public FeatureFactory(Provider<CommandInteractor> commandInteractor) {
        this.commandInteractor = commandInteractor;
    }

    @Override
    public TargetingCommandInteractor get() {
        return provideInstance(commandInteractor);
    }

    private static TargetingCommandInteractor provideInstance(Provider<CommandInteractor> commandInteractor) {
        // The resolved instance, not the provider, is handed to the constructor.
        return new TargetingCommandInteractor(commandInteractor.get());
    }
}
