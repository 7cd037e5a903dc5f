/*
 * Keeps the API key and user id in memory, loaded from SharedPreferences when the store is built.
 * The setters change only memory, and persist() writes both values back, so callers must persist
 * after setting.
 */
package app.di

import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import org.threeten.bp.Clock
import storage.DataStoreRepository

/**
 * The data store: values are kept in memory and written to the shared preferences by persist().
 */
class PreferenceStoreImpl(
    private val preferences: SharedPreferences,
    val clock: Clock,
    val moshi: Moshi
) : DataStoreRepository {
    @Volatile
    private var apiKey: String = preferences.getString(API_KEY, null) ?: ""

    /**
     * Null until a user id has been stored.
     */
    @Volatile
    private var userId: String? = preferences.getString(USER_ID, null)

    override fun apiKey(): String = apiKey

    override fun setApiKey(apiKey: String) {
        this.apiKey = apiKey
    }

    override fun userId(): String? = userId

    override fun setUserId(userId: String) {
        this.userId = userId
    }

    override fun getApiVersion(): String = API_VERSION

    override fun persist() {
        // commit() writes synchronously on the calling thread; a null user id removes that key
        // from the preferences.
        preferences.edit().putString(API_KEY, apiKey).putString(USER_ID, userId).commit()
    }

    private companion object {
        const val API_KEY = "api_key"
        const val USER_ID = "user_id"
        const val API_VERSION = "1.0"
    }
}
