package storage

/**
 * The survey repository.
 */
interface TimeRepository
