package app.scheduler

import app.di.TargetCacheRepositoryImpl
import app.network.module.ApiModule
import di.AppModule
import di.DaggerSdkComponent
import di.DatabaseModule
import di.SerializationModule
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.ApiStandIn
import testing.background

@RunWith(RobolectricTestRunner::class)
class TargetRefreshSchedulerTest {
    private val api = ApiStandIn()

    /** Hands the scheduler's task to the test, which runs each tick itself. */
    private class DrivenExecutor : ScheduledThreadPoolExecutor(1) {
        lateinit var task: Runnable
        lateinit var future: ScheduledFuture<*>
        var period = 0L

        // Records the task and the period in milliseconds; initialDelay is ignored.
        override fun scheduleAtFixedRate(command: Runnable, initialDelay: Long, period: Long, unit: TimeUnit): ScheduledFuture<*> {
            task = command
            this.period = unit.toMillis(period)
            // A real future a day out gives stop() something to cancel while the task never runs
            // by itself.
            return schedule({}, 1, TimeUnit.DAYS).also { future = it }
        }
    }

    @After
    fun shutdown() = api.shutdown()

    @Test
    fun firstTickFlushesAndSyncsAndTheTargetCheckWaitsForItsInterval() {
        val app = RuntimeEnvironment.getApplication()
        val component = DaggerSdkComponent(AppModule(app, api.apiUrl, api.liveUrl), SerializationModule(), ApiModule(), DatabaseModule())
        component.dataStoreRepositoryProvider.get().setApiKey("api-key")
        component.sessionManagerFactory.get().startSession()
        // An event tracked before the first tick gives the flush something to send.
        background { component.trackEventUseCaseFactory.get().track("purchase", "track", null) }
        val executor = DrivenExecutor()
        // Only the target interval changes, to one second; the other intervals keep their values.
        val oneSecondTargetCheck = object : TargetCacheRepositoryImpl() {
            override fun targetInterval() = 1L
        }
        val scheduler = TargetRefreshScheduler(
            executor, component.commandDispatcherFactory, component.trackingHandlerFactory.get(), oneSecondTargetCheck
        )

        scheduler.start()
        // The period is two seconds even though the target interval here is one.
        assertEquals(2000L, executor.period)
        background { executor.task.run() }
        assertEquals(1, api.events.size)
        assertEquals(1, api.identified.size)
        assertTrue(api.targetChecks.isEmpty())

        // Waits past the one-second target interval, with 100 ms of margin.
        Thread.sleep(1100)
        background { executor.task.run() }
        assertEquals(1, api.targetChecks.size)
        assertEquals(1, api.identified.size)
        assertEquals(1, api.events.size)

        scheduler.stop()
        // stop() must cancel the future that scheduleAtFixedRate returned.
        assertTrue(executor.future.isCancelled)
    }
}
