package store

import org.threeten.bp.Clock

/**
 * A store of the command processor, over the clock.
 */
class StoreFour(val clock: Clock)
