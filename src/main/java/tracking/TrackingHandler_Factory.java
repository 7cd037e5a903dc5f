/*
 * Wraps one provider of CommandInteractor; whether successive relays share an interactor depends
 * on that provider's scope.
 */
package tracking;

import app.command.CommandInteractor;
import app.usecase.TrackingCommandRelay;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces TrackingCommandRelay around the CommandInteractor resolved on each get() call.
 */
public final class TrackingHandler_Factory implements Factory<TrackingCommandRelay> {
    public final Provider<CommandInteractor> commandInteractor;

    public TrackingHandler_Factory(Provider<CommandInteractor> commandInteractor) {
        this.commandInteractor = commandInteractor;
    }

    @Override
    public TrackingCommandRelay get() {
        return provideInstance(commandInteractor);
    }

    private static TrackingCommandRelay provideInstance(Provider<CommandInteractor> commandInteractor) {
        // A new relay each call, with the interactor fetched now rather than when the factory was
        // built.
        return new TrackingCommandRelay(commandInteractor.get());
    }
}
