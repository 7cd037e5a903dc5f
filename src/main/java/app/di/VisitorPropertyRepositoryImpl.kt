package app.di

import datasource.EventApi
import visitor.VisitorPropertyRepository

/**
 * The visitor property repository.
 */
class VisitorPropertyRepositoryImpl(val remoteDataSource: EventApi) : VisitorPropertyRepository
