package session

/**
 * The response repository.
 */
interface SessionRepository
