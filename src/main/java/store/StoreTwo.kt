package store

/**
 * A store of the command processor; it has no dependencies.
 */
class StoreTwo
