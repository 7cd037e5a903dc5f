package di

/**
 * The serialization module: the Moshi and JSON adapter factories take it; it holds no state.
 */
class SerializationModule
