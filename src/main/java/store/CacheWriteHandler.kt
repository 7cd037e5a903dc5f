package store

import core.Serializer

/**
 * A handler of the command processor, over the serializer.
 */
class CacheWriteHandler(val serializer: Serializer)
