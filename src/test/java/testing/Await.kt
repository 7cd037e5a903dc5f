package testing

import java.util.concurrent.Executors
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** Waits until the condition holds, running the main looper meanwhile; fails after 10 s. */
fun await(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        if (System.currentTimeMillis() > end) fail("Timed out waiting for $what")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Runs the block off the main thread, where Room allows queries. */
fun <T> background(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()
