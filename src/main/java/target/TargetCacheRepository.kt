package target

/**
 * The targeting state: the screens this visitor tracked, the survey the API says is due, and the
 * scheduler's intervals in seconds.
 */
interface TargetCacheRepository {
    fun addScreen(name: String)

    fun screens(): List<String>

    /**
     * ViewState clears this when it shows the survey.
     */
    var dueSurvey: SurveyTarget?

    fun targetInterval(): Long

    fun syncInterval(): Long

    fun flushInterval(): Long
}
