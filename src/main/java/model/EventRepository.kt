package model

import app.command.CommandInteractor

/**
 * The SDK action use case.
 */
class EventRepository(val commandInteractor: CommandInteractor)
