package di

import app.start.SdkStart
import dagger.internal.DoubleCheck
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DaggerSdkComponentTest {
    private lateinit var component: DaggerSdkComponent

    @After
    fun stop() {
        component.featureRegistryProvider.get().stop()
    }

    @Test
    fun theStartWiresEveryProvider() {
        val app = RuntimeEnvironment.getApplication()
        component = SdkStart.start(app, "api-key", AppModule(app, "http://127.0.0.1:9/rpc/", "ws://127.0.0.1:9/ws"))
        assertSame(component, InjectorHolder.Provider.getSdkComponent())
        var providers = 0
        for (field in DaggerSdkComponent::class.java.declaredFields) {
            field.isAccessible = true
            val provider = field.get(component) as? Provider<*> ?: continue
            providers++
            assertNotNull(field.name, provider.get())
            if (provider is DoubleCheck<*>) assertSame(field.name, provider.get(), provider.get())
        }
        assertTrue(providers > 80)
    }
}
