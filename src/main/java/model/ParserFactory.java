package model;

import app.command.CommandInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each EventRepository gets the CommandInteractor resolved at the moment get() runs.
 */
public final class ParserFactory implements Factory<EventRepository> {
    public final Provider<CommandInteractor> commandInteractor;

    public ParserFactory(Provider<CommandInteractor> commandInteractor) {
        this.commandInteractor = commandInteractor;
    }

    @Override
    public final EventRepository get() {
        // This resolves the full CommandInteractor graph from ManagerFactory whenever a EventRepository is
        // built, unless that provider is scoped.
        CommandInteractor interactor = commandInteractor.get();
        return new EventRepository(interactor);
    }
}
