/*
 * Turns the API's targeting answer into a SurveyTarget, or null when no survey is due.
 */
package app.di

import core.CoreRepository
import datasource.DeviceApi
import target.SurveyTarget

/**
 * The targeting repository.
 */
class CoreRepositoryImpl(private val remoteDataSource: DeviceApi) : CoreRepository {
    override fun checkTargeting(apiKey: String, userId: String, screens: List<String>): SurveyTarget? {
        // Null when the check returns nothing or its "survey" entry is missing or not a map.
        val survey = remoteDataSource.check(apiKey, userId, screens)?.get("survey") as? Map<*, *> ?: return null
        // A missing or non-string channel_id or survey_id makes the cast throw; missing or
        // non-boolean flags become false.
        return SurveyTarget(
            survey["channel_id"] as String, survey["survey_id"] as String,
            survey["auto_close"] as? Boolean ?: false, survey["hide_after_submit"] as? Boolean ?: false
        )
    }
}
