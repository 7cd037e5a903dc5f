/*
 * Turns the shared Retrofit instance into an implementation of the response service interface.
 * Each get() call fetches Retrofit from its provider and rejects a null result before returning
 * it.
 */
package di

import dagger.internal.Factory
import dagger.internal.Preconditions
import datasource.EventStore as ResponseRemoteDataSource
import javax.inject.Provider
import retrofit2.Retrofit

class ApiServiceFactory(
    val module: AppModule,
    val retrofitProvider: Provider<Retrofit>,
): Factory<ResponseRemoteDataSource.ResponseService> {
    override fun get(): ResponseRemoteDataSource.ResponseService {
        val retrofit = retrofitProvider.get()
        val service = retrofit.create(ResponseRemoteDataSource.ResponseService::class.java)
        return Preconditions.checkNotNullFromProvides(service)
    }
}
