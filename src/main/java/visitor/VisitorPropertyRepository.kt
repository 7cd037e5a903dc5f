package visitor

/**
 * The visitor property repository.
 */
interface VisitorPropertyRepository
