/*
 * Keeps the tracked screen names, each once in first-tracked order, and the survey the last target
 * check found due. The three intervals are fixed values.
 */
package app.di

import java.util.concurrent.CopyOnWriteArrayList
import target.SurveyTarget
import target.TargetCacheRepository

/**
 * The intervals stay the scheduler's defaults: nothing sets them.
 */
open class TargetCacheRepositoryImpl : TargetCacheRepository {
    private val screens = CopyOnWriteArrayList<String>()

    @Volatile
    override var dueSurvey: SurveyTarget? = null

    override fun addScreen(name: String) {
        // Tracking "checkout" twice still leaves a single "checkout" entry.
        screens.addIfAbsent(name)
    }

    /**
     * Returns a copy, so callers cannot change the stored list.
     */
    override fun screens(): List<String> = screens.toList()

    override fun targetInterval(): Long = 15L

    override fun syncInterval(): Long = 30L

    override fun flushInterval(): Long = 30L
}
