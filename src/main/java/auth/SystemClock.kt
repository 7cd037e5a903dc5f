package auth

/**
 * The survey controller's clock.
 */
class SystemClock
