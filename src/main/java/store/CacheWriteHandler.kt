package store

import core.Serializer

/**
 * A store of the command processor, over the serializer.
 */
class StoreSeven(val serializer: Serializer)
