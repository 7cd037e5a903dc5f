package core

/**
 * The local cache.
 */
interface Serializer
