/*
 * Identifies a visitor by passing the API key and user id straight to MessageApi.
 */
package app.di

import datasource.MessageApi
import visitor.VisitorCache

/**
 * The visitor repository.
 */
class LiveMessageImpl(private val remoteDataSource: MessageApi) : VisitorCache {
    override fun identify(apiKey: String, userId: String) {
        remoteDataSource.identify(apiKey, userId)
    }
}
