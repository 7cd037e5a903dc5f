package di

import android.content.Context

/**
 * The app module: the host's Context and the API and live URLs, which a run may point elsewhere.
 */
class AppModule @JvmOverloads constructor(
    @JvmField val context: Context,
    val apiUrl: String = "https://api.vendor.example/rpc/",
    val liveUrl: String = "wss://live.vendor.example/ws"
)
