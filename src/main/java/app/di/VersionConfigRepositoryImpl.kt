package app.di

import config.VersionConfigRepository
import core.Serializer
import datasource.AuthStore
import datasource.UserStore
import retrofit2.Retrofit

/**
 * The version config repository.
 */
class VersionConfigRepositoryImpl(
    val remoteDataSource: UserStore,
    val localDataSource: AuthStore,
    val retrofit: Retrofit,
    val localCache: Serializer
) : VersionConfigRepository
