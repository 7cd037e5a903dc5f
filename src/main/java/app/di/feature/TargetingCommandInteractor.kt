package app.di.feature

import app.command.CommandInteractor

/**
 * The command dispatcher of the targeting side.
 */
class TargetingCommandInteractor(val commandInteractor: CommandInteractor) {
    /** Shows the survey that the last target check found due, unless one is on screen. */
    fun refreshTargets() {
        // The viewState provider is resolved on every call.
        commandInteractor.model.viewState.get().showDueSurvey()
    }
}
