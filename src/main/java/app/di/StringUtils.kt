/*
 * Gives Java callers Kotlin's isNullOrEmpty as StringUtils.isNullOrEmpty, without going through
 * INSTANCE.
 */
package app.di

object StringUtils {
    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()
}
