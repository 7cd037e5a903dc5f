package app.di.feature;

import app.command.CommandInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces TargetingCommandInteractor by wrapping a CommandInteractor resolved from the provider
 * on each get() call.
 */
public final class FeatureFactory implements Factory<TargetingCommandInteractor> {
    public final Provider<CommandInteractor> featureProvider;

    public FeatureFactory(Provider<CommandInteractor> featureProvider) {
        this.featureProvider = featureProvider;
    }

    @Override
    public TargetingCommandInteractor get() {
        return provideInstance(featureProvider);
    }

    private static TargetingCommandInteractor provideInstance(Provider<CommandInteractor> featureProvider) {
        return new TargetingCommandInteractor(featureProvider.get());
    }
}
