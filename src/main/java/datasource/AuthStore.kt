package datasource

import storage.CacheRepository
import storage.DataStoreRepository

/**
 * The version config local data source.
 */
class AuthStore(val cacheRepository: CacheRepository, val dataStoreRepository: DataStoreRepository)
