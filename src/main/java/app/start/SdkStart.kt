/*
 * Starts the SDK and routes the host's tracking calls. start() builds the Dagger component,
 * registers it, stores the API key, opens the visitor's session, follows the resumed activity for
 * survey display, creates the TrackingDispatcher and starts the feature registry. track() and
 * trackScreen() hand events to that dispatcher with the type "track" or "screen", and throw
 * IllegalStateException if start() has not run.
 */
package app.start

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.dispatch.TrackingDispatcher
import app.network.module.ApiModule
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.google.GoogleEmojiProvider
import di.AppModule
import di.DaggerSdkComponent
import di.DatabaseModule
import di.InjectorHolder
import di.SerializationModule

/**
 * The SDK's start: the host app calls start() once, then track() and trackScreen().
 */
object SdkStart {
    /**
     * Null until start() has created it; track() and trackScreen() depend on it.
     */
    private var dispatcher: TrackingDispatcher? = null

    /**
     * Builds and registers the component, opens the visitor's session, starts the scheduler and
     * follows the resumed activity. A run may pass a module that points the URLs elsewhere.
     */
    @JvmStatic
    @JvmOverloads
    fun start(context: Context, apiKey: String, module: AppModule = AppModule(context.applicationContext)): DaggerSdkComponent {
        // The Google emoji set is installed before the component, and so any survey view, is
        // built.
        EmojiManager.install(GoogleEmojiProvider())
        val component = DaggerSdkComponent(module, SerializationModule(), ApiModule(), DatabaseModule())
        // Registered so code that gets the component through InjectorHolder, as ExampleRun does,
        // finds this one.
        InjectorHolder.Provider.register(component)
        // The key is set in memory and then persisted, because the store writes to disk only in
        // persist().
        component.dataStoreRepositoryProvider.get().apply {
            setApiKey(apiKey)
            persist()
        }
        // Runs after the key is stored; when the data store has no user id, it creates a random
        // one and persists it.
        component.sessionManagerFactory.get().startSession()
        val display = component.surveyDisplayProvider.get()
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                // The resumed activity is where surveys are shown.
                display.activity = activity
            }

            override fun onActivityPaused(activity: Activity) {
                // The identity check keeps a late pause of an older activity from clearing a newer
                // one that has already resumed.
                if (display.activity === activity) display.activity = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
        // Built after the session is open, with the factory for command dispatchers rather than a
        // single instance.
        dispatcher = TrackingDispatcher(
            component.trackingHandlerFactory.get(),
            component.targetCacheRepositoryProvider.get(),
            component.commandDispatcherFactory
        )
        // The registry starts last, once the dispatcher and session exist.
        component.featureRegistryProvider.get().start()
        return component
    }

    @JvmStatic
    @JvmOverloads
    fun track(name: String, properties: HashMap<String, Any?>? = null) {
        // checkNotNull throws IllegalStateException with this message when start() has not run.
        checkNotNull(dispatcher) { "The SDK has not been started" }.track(name, "track", properties)
    }

    @JvmStatic
    @JvmOverloads
    fun trackScreen(name: String, properties: HashMap<String, Any?>? = null) {
        checkNotNull(dispatcher) { "The SDK has not been started" }.track(name, "screen", properties)
    }
}
