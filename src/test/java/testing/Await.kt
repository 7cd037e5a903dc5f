package testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.command.model.TargetingCommands
import app.start.SdkStart
import di.DaggerSdkComponent
import java.time.Duration
import java.util.concurrent.Executors
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * Waits until the condition holds, running the main looper and its clock along with real time;
 * fails after the given seconds.
 */
fun await(what: String, seconds: Long = 10, condition: () -> Boolean) {
    // The deadline uses the wall clock; the looper's simulated clock could not end this wait.
    val end = System.currentTimeMillis() + seconds * 1000
    while (!condition()) {
        if (System.currentTimeMillis() > end) fail("Timed out waiting for $what")
        // Moving the looper on lets delayed main-thread work run, while the sleep gives background
        // threads real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

/** Runs the block off the main thread, where Room allows queries. */
fun <T> background(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

/** This view and every view under it. */
fun View.descendants(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())

/**
 * Tracks the screen and waits until the target cache keeps it, then runs the target check now, as
 * the scheduler's tick would, and refreshes targets.
 */
fun trackScreenAndCheckTargets(component: DaggerSdkComponent, screen: String) {
    SdkStart.trackScreen(screen)
    // Tracking is asynchronous, so the cache must hold exactly this one screen before the check
    // reads it.
    await("the screen tracked") { component.targetCacheRepositoryProvider.get().screens() == listOf(screen) }
    val targeting = component.commandDispatcherFactory.get()
    // Enqueue and flush run on another thread and block until done, so the check is sent before
    // the targets are refreshed.
    background {
        targeting.commandInteractor.queue.enqueue(TargetingCommands.TargetCheckCommand)
        targeting.commandInteractor.flush()
    }
    targeting.refreshTargets()
    // Runs whatever main-thread work is still pending.
    shadowOf(Looper.getMainLooper()).idle()
}
