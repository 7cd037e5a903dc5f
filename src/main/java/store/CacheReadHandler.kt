package store

import core.Serializer

/**
 * A handler of the command processor, over the serializer.
 */
class CacheReadHandler(val serializer: Serializer)
