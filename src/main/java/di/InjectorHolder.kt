package di

import h0.SurveyCardView
import ui.SurveyScreen

/**
 * The component that injects the survey views; the start registers it in Provider.
 */
interface InjectorHolder {
    fun inject(surveyScreen: SurveyScreen)

    fun inject(surveyCardScreen: SurveyCardView)

    object Provider {
        @Volatile
        private var component: InjectorHolder? = null

        // A later call replaces the earlier component.
        fun register(component: InjectorHolder) {
            this.component = component
        }

        // Throws until register() has run; @Volatile makes a registration visible to other
        // threads.
        fun getSdkComponent(): InjectorHolder =
            component ?: throw IllegalStateException("The SDK has not been started")
    }
}
