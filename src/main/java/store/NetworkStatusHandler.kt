package store

import org.threeten.bp.Clock

/**
 * A handler of the command processor, over the clock.
 */
class NetworkStatusHandler(val clock: Clock)
