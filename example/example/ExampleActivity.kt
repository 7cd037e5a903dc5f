package example

import android.app.Activity
import android.os.Bundle
import app.start.SdkStart
import di.AppModule

/**
 * The host's part: start the SDK with an API key, track two events and a screen. The URLs come
 * from the intent only so that a run can point the SDK at the stand-in.
 */
class ExampleActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val apiUrl = intent.getStringExtra(API_URL)
        val liveUrl = intent.getStringExtra(LIVE_URL)
        // Both extras are needed; if either is missing, the SDK starts with its default module and
        // URLs.
        if (apiUrl != null && liveUrl != null) {
            SdkStart.start(this, "example-api-key", AppModule(applicationContext, apiUrl, liveUrl))
        } else {
            SdkStart.start(this, "example-api-key")
        }
        // Must come after start(): track() throws IllegalStateException until the SDK is started.
        SdkStart.track("app_opened")
        SdkStart.track("plan_chosen", hashMapOf("plan" to "pro", "seats" to 3))
        SdkStart.trackScreen("checkout")
    }

    companion object {
        const val API_URL = "api_url"
        const val LIVE_URL = "live_url"
    }
}
