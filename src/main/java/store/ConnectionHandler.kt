package store

import org.threeten.bp.Clock

/**
 * A handler of the command processor, over the clock.
 */
class ConnectionHandler(val clock: Clock)
