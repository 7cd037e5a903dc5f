/*
 * Checks that the component SdkStart.start returns is the very instance InjectorHolder.Provider
 * hands out afterwards.
 */
package di

import app.start.SdkStart
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DaggerSdkComponentTest {
    private lateinit var component: DaggerSdkComponent

    @After
    fun stop() {
        // component is lateinit, so this throws if the test failed before its start call returned.
        component.featureRegistryProvider.get().stop()
    }

    @Test
    fun theStartRegistersTheComponentItBuilt() {
        val app = RuntimeEnvironment.getApplication()
        component = SdkStart.start(app, "api-key", AppModule(app, "http://127.0.0.1:9/rpc/", "ws://127.0.0.1:9/ws"))
        assertSame(component, InjectorHolder.Provider.getSdkComponent())
    }
}
