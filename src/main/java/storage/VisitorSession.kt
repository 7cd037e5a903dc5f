package storage

/**
 * A visitor's session; an inactive one stops tracking and sending.
 */
data class VisitorSession(val id: String, val isActive: Boolean)
