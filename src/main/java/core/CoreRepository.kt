package core

import target.SurveyTarget

/**
 * The targeting repository: asks the API which survey is due.
 */
interface CoreRepository {
    /**
     * The result is nullable; callers must handle getting no target back.
     */
    fun checkTargeting(apiKey: String, userId: String, screens: List<String>): SurveyTarget?
}
