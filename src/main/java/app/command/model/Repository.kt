package app.command.model

/**
 * The SDK state.
 */
class Repository
