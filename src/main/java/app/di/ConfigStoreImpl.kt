package app.di

import datasource.ConfigApi
import storage.TimeRepository

/**
 * The survey repository.
 */
class ConfigStoreImpl(val remoteDataSource: ConfigApi) : TimeRepository
