package app.usecase

import app.command.CommandInteractor
import javax.inject.Inject

/**
 * Gives access to the command interactor used for tracking commands.
 */
class TrackingCommandRelay @Inject constructor(val commandInteractor: CommandInteractor)
