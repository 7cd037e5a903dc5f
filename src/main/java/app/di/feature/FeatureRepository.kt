package app.di.feature

import core.CoreRepository
import prefs.Preferences
import storage.CacheRepository
import storage.DataStoreRepository
import storage.TimeRepository
import target.TargetCacheRepository

/**
 * The targeting evaluator.
 */
class FeatureRepository(
    private val cacheRepository: CacheRepository,
    private val targetCacheRepository: TargetCacheRepository,
    val surveyRepository: TimeRepository,
    private val dataStoreRepository: DataStoreRepository,
    private val coreRepository: CoreRepository,
    val preferences: Preferences
) {
    /**
     * Asks the API whether a survey is due for this visitor and the screens it tracked, and keeps
     * the answer in the target cache.
     */
    fun checkTargets() {
        // Without a user id nothing is checked, and the previous dueSurvey stays.
        val userId = cacheRepository.userId() ?: return
        // Always overwritten, with null when nothing is due, which clears an earlier answer.
        targetCacheRepository.dueSurvey = coreRepository.checkTargeting(
            dataStoreRepository.apiKey(), userId, targetCacheRepository.screens()
        )
    }
}
