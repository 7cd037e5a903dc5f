package visitor

/**
 * The visitor repository.
 */
interface VisitorCache {
    /**
     * The API key comes first, then the visitor's user id.
     */
    fun identify(apiKey: String, userId: String)
}
