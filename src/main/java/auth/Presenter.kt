package auth

import domain.LiveSurveyController
import javax.inject.Provider
import storage.CacheRepository

/**
 * The survey flow.
 */
class Presenter(val liveSurveyController: Provider<LiveSurveyController>, val cacheRepository: CacheRepository)
