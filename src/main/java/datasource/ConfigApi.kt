package datasource

import debug.DebugConfig

/**
 * The survey remote data source.
 */
class ConfigApi(val service: SurveyService, val debugConfig: DebugConfig) {
    /**
     * The proxy comes from ProvideSurveyServiceFactory, built on the shared Retrofit.
     */
    interface SurveyService
}
