/*
 * Supplies the live survey repository under its interface type. get() takes the implementation
 * from the injected provider, so that provider's scoping decides instance sharing, and rejects a
 * null result.
 */
package di

import dagger.internal.Factory
import dagger.internal.Preconditions
import sessions.SessionStore as LiveSurveyRepository
import javax.inject.Provider
import app.di.LiveRepositoryImpl as LiveSurveyRepositoryImpl

class LiveSurveyRepositoryFactory(
    val module: AppModule,
    val liveSurveyRepositoryProvider: Provider<LiveSurveyRepositoryImpl>,
): Factory<LiveSurveyRepository> {
    override fun get(): LiveSurveyRepository {
        val liveSurveyRepositoryImpl = liveSurveyRepositoryProvider.get()
        return Preconditions.checkNotNullFromProvides(liveSurveyRepositoryImpl)
    }
}
