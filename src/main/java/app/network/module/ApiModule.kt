package app.network.module

/**
 * The network module: the factories of the target cache, the scheduler's executor and the clock
 * take it; it holds no state.
 */
class ApiModule
