package storage

/**
 * What the SDK keeps across starts; persist() writes it out.
 */
interface DataStoreRepository {
    fun apiKey(): String

    fun setApiKey(apiKey: String)

    fun userId(): String?

    fun setUserId(userId: String)

    fun getApiVersion(): String

    /**
     * Call it after setApiKey or setUserId to keep what they set.
     */
    fun persist()
}
