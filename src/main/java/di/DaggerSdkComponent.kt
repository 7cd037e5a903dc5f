/*
 * Wires the SDK object graph by hand in the Dagger style. initialize runs once from the
 * constructor and builds a factory or memoizing provider for every dependency; the two inject
 * methods then pull presenter, display and rating prompt from them into survey screens. Providers
 * wrapped in DoubleCheck hand out one instance per component, while plain factories are not
 * memoized here. Two dependency cycles are closed with DelegateFactory placeholders that are
 * filled at fixed points, so no provider in the graph may be asked for a value until initialize
 * has finished.
 */
package di

import app.di.feature.FeatureFactory as CommandDispatcher_Factory
import app.di.feature.SdkFeatureFactory as CommandProcessor_Factory
import app.di.feature.FeatureCoordinatorFactory as TargetingEvaluator_Factory
import debug.DebugConfig as DebugFlags
import auth.Session as SurveyController
import auth.SessionFactory as SurveyController_Factory
import auth.PresenterFactory as SurveyFlow_Factory
import app.command.CommandInteractor as SdkManager
import app.command.ManagerFactory as SdkManager_Factory
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import storage.CacheRepository
import storage.DataStoreRepository
import datasource.AppConfigRemoteDataSource_Factory
import datasource.ResponseRemoteDataSource_Factory
import datasource.SurveyRemoteDataSource_Factory
import datasource.TargetingRemoteDataSource_Factory
import datasource.TrackingEventRemoteDataSource_Factory
import datasource.VersionConfigLocalDataSource_Factory
import datasource.VersionConfigRemoteDataSource_Factory
import datasource.VisitorPropertyRemoteDataSource_Factory
import datasource.VisitorRemoteDataSource_Factory
import display.SurveyDisplay
import sessions.SessionStore as LiveSurveyRepository
import app.scheduler.TargetRefreshScheduler as FeatureRegistry
import feature.FeatureRegistry_Factory
import handler.CacheReadHandler_Factory
import handler.CacheWriteHandler_Factory
import handler.ConnectionHandler_Factory
import handler.NetworkStatusHandler_Factory
import handler.OfflineHandler_Factory
import app.network.ApiServiceFactory as SessionInterceptor_Factory
import javax.inject.Provider
import net.ServiceFactory as LiveService_Factory
import k0.AppRatingPrompt
import app.network.module.ApiModule as NetworkModule
import network.ProvideEndpointFactory
import network.ProvideNetworkStatusFactory
import app.network.module.ApiModuleProvider as ProvideTargetCacheRepositoryFactory
import domain.LiveSurveyController as SurveyPresenter
import domain.UseCaseFactory as SurveyPresenter_Factory
import app.di.ContextStorageFactory as AppConfigRepositoryImpl_Factory
import app.di.LiveRepositoryFactory as LiveSurveyRepositoryImpl_Factory
import app.di.LocalCacheFactory as LocalCacheImpl_Factory
import app.di.PreferenceStoreFactory as PreferenceStore_Factory
import app.di.SdkCoreFactory as ResponseRepositoryImpl_Factory
import app.di.ConfigStoreFactory as SurveyRepositoryImpl_Factory
import app.di.DeviceStoreFactory as TargetingRepositoryImpl_Factory
import app.di.LiveConfigFactory as TrackingEventRepositoryImpl_Factory
import app.di.ApiRepositoryFactory as VersionConfigRepositoryImpl_Factory
import app.di.SdkEventServiceFactory as VisitorPropertyRepositoryImpl_Factory
import app.di.LiveMessageFactory as VisitorRepositoryImpl_Factory
import retrofit2.Retrofit
import app.session.SessionFactory as SessionManager_Factory
import screen.ViewModelFactory as SdkInitializer_Factory
import app.command.model.Repository as SdkState
import app.command.model.RepositoryFactory as SdkState_Factory
import target.TargetCacheRepository
import di.ClockFactory as ProvideSurveyDisplayFactory
import di.TypeFactory as ProvideClockFactory
import di.ProvideCoreRepositoryFactory as ProvideTargetingRepositoryFactory
import di.ProvideTargetingCheckServiceFactory as ProvideTargetingServiceFactory
import di.ProvideSessionRepositoryFactory as ProvideResponseRepositoryFactory
import tracking.FlushEventsUseCase_Factory
import tracking.TrackEventUseCase_Factory
import tracking.TrackingHandler_Factory
import h0.SurveyCardView as SurveyCardScreen
import ui.SurveyScreen
import model.Gateway as DisplaySurveyUseCase
import model.ModelFactory as DisplaySurveyUseCase_Factory
import model.ParserFactory as SdkActionUseCase_Factory
import model.Model as SendResponseUseCase
import model.ProcessorFactory as SendResponseUseCase_Factory
import ui.ViewFactory as SurveyViewRenderer_Factory
import sync.WorkerFactory as IdentifyVisitor_Factory

/**
 * The module passed here is kept as a property, because appRatingPrompt reads its context directly
 * instead of going through a factory; the other three modules are only handed to initialize.
 */
class DaggerSdkComponent(
    val module: AppModule,
    serializationModule: SerializationModule,
    networkModule: NetworkModule,
    databaseModule: DatabaseModule,
) : InjectorHolder {
    /**
     * Every lateinit field below is assigned exactly once inside initialize; reading one earlier
     * throws UninitializedPropertyAccessException, which is why initialize runs from init.
     */
    lateinit var sdkStateProvider: Provider<SdkState>
    lateinit var cacheRepositoryProvider: Provider<CacheRepository>
    lateinit var targetCacheRepositoryProvider: Provider<TargetCacheRepository>
    lateinit var moshiFactory: ProvideMoshiFactory
    lateinit var moshiConverterFactoryFactory: ProvideMoshiConverterFactoryFactory
    lateinit var contextFactory: ProvideContextFactory
    lateinit var sharedPreferencesFactory: ProvideSharedPreferencesFactory
    lateinit var networkStatusFactory: ProvideNetworkStatusFactory
    lateinit var preferenceStoreFactory: PreferenceStore_Factory
    lateinit var dataStoreRepositoryProvider: Provider<DataStoreRepository>
    lateinit var endpointFactory: ProvideEndpointFactory
    /**
     * Placeholder provider for the SDK manager: commandDispatcherFactory, trackingHandlerFactory
     * and sdkActionUseCaseFactory receive it before the real provider exists, and its get() fails
     * until setDelegate runs at the end of initialize.
     */
    lateinit var sdkManagerDelegate: DelegateFactory<SdkManager>
    lateinit var commandDispatcherFactory: CommandDispatcher_Factory
    lateinit var trackingHandlerFactory: TrackingHandler_Factory
    lateinit var featureRegistryProvider: Provider<FeatureRegistry>
    lateinit var httpClientFactory: HttpClientFactory
    lateinit var debugConfigFactory: ProvideDebugConfigFactory
    lateinit var webSocketUrlFactory: ProvideWebSocketUrlFactory
    lateinit var liveResponseAdapterFactory: ProvideLiveResponseAdapterFactory
    lateinit var sendLiveAdapterFactory: ProvideSendLiveAdapterFactory
    lateinit var liveSurveyRepositoryProvider: Provider<LiveSurveyRepository>
    lateinit var surveyDisplayProvider: Provider<SurveyDisplay>
    lateinit var localCacheImplFactory: LocalCacheImpl_Factory
    lateinit var localCacheFactory: ProvideLocalCacheFactory
    /**
     * Placeholder for the survey controller; surveyViewRendererFactory and sessionManagerFactory
     * receive it before the controller provider is built.
     */
    lateinit var surveyControllerDelegate: DelegateFactory<SurveyController>
    lateinit var surveyViewRendererFactory: SurveyViewRenderer_Factory
    lateinit var displaySurveyUseCaseFactory: DisplaySurveyUseCase_Factory
    lateinit var surveyPresenterFactory: SurveyPresenter_Factory
    lateinit var surveyFlowFactory: SurveyFlow_Factory
    lateinit var sessionManagerFactory: SessionManager_Factory
    lateinit var sessionInterceptorFactory: SessionInterceptor_Factory
    lateinit var retrofitProvider: Provider<Retrofit>
    lateinit var surveyServiceFactory: ProvideSurveyServiceFactory
    lateinit var surveyRemoteDataSourceFactory: SurveyRemoteDataSource_Factory
    lateinit var surveyRepositoryImplFactory: SurveyRepositoryImpl_Factory
    lateinit var surveyRepositoryFactory: ProvideSurveyRepositoryFactory
    lateinit var clockFactory: ProvideClockFactory
    lateinit var appConfigServiceFactory: ProvideAppConfigServiceFactory
    lateinit var appConfigRemoteDataSourceFactory: AppConfigRemoteDataSource_Factory
    lateinit var screebDatabaseFactory: ProvideScreebDatabaseFactory
    lateinit var sessionDaoFactory: ProvideSessionDaoFactory
    lateinit var appConfigRepositoryImplFactory: AppConfigRepositoryImpl_Factory
    lateinit var appConfigRepositoryFactory: ProvideAppConfigRepositoryFactory
    lateinit var visitorServiceFactory: ProvideVisitorServiceFactory
    lateinit var visitorRemoteDataSourceFactory: VisitorRemoteDataSource_Factory
    lateinit var visitorRepositoryImplFactory: VisitorRepositoryImpl_Factory
    lateinit var visitorRepositoryFactory: ProvideVisitorRepositoryFactory
    lateinit var visitorPropertyServiceFactory: ProvideVisitorPropertyServiceFactory
    lateinit var visitorPropertyRemoteDataSourceFactory: VisitorPropertyRemoteDataSource_Factory
    lateinit var visitorPropertyRepositoryImplFactory: VisitorPropertyRepositoryImpl_Factory
    lateinit var visitorPropertyRepositoryFactory: ProvideVisitorPropertyRepositoryFactory
    lateinit var identifyVisitorFactory: IdentifyVisitor_Factory
    lateinit var versionConfigServiceFactory: ProvideVersionConfigServiceFactory
    lateinit var versionConfigRemoteDataSourceFactory: VersionConfigRemoteDataSource_Factory
    lateinit var versionConfigLocalDataSourceFactory: VersionConfigLocalDataSource_Factory
    lateinit var versionConfigRepositoryImplFactory: VersionConfigRepositoryImpl_Factory
    lateinit var versionConfigRepositoryFactory: ProvideVersionConfigRepositoryFactory
    lateinit var sdkInitializerFactory: SdkInitializer_Factory
    lateinit var apiServiceFactory: ApiServiceFactory
    lateinit var responseRemoteDataSourceFactory: ResponseRemoteDataSource_Factory
    lateinit var responseRepositoryImplFactory: ResponseRepositoryImpl_Factory
    lateinit var responseRepositoryFactory: ProvideResponseRepositoryFactory
    lateinit var sendResponseUseCaseProvider: Provider<SendResponseUseCase>
    lateinit var sdkActionUseCaseFactory: SdkActionUseCase_Factory
    lateinit var networkStatusHandlerFactory: NetworkStatusHandler_Factory
    lateinit var connectionHandlerFactory: ConnectionHandler_Factory
    lateinit var cacheReadHandlerFactory: CacheReadHandler_Factory
    lateinit var cacheWriteHandlerFactory: CacheWriteHandler_Factory
    lateinit var offlineHandlerFactory: OfflineHandler_Factory
    lateinit var commandProcessorFactory: CommandProcessor_Factory
    lateinit var targetingServiceFactory: ProvideTargetingServiceFactory
    lateinit var targetingRemoteDataSourceFactory: TargetingRemoteDataSource_Factory
    lateinit var targetingRepositoryImplFactory: TargetingRepositoryImpl_Factory
    lateinit var targetingRepositoryFactory: ProvideTargetingRepositoryFactory
    lateinit var targetingEvaluatorFactory: TargetingEvaluator_Factory
    lateinit var trackingEventServiceFactory: ProvideTrackingEventServiceFactory
    lateinit var trackingEventRemoteDataSourceFactory: TrackingEventRemoteDataSource_Factory
    lateinit var eventDaoFactory: ProvideEventDaoFactory
    lateinit var mapAdapterFactory: ProvideMapAdapterFactory
    lateinit var hashMapAdapterFactory: ProvideHashMapAdapterFactory
    lateinit var trackingEventRepositoryImplFactory: TrackingEventRepositoryImpl_Factory
    lateinit var trackingEventRepositoryFactory: ProvideTrackingEventRepositoryFactory
    lateinit var trackEventUseCaseFactory: TrackEventUseCase_Factory
    lateinit var flushEventsUseCaseFactory: FlushEventsUseCase_Factory

    /**
     * initialize makes no get() call, so construction only builds factories and providers; the
     * objects they supply are created on first request.
     */
    init {
        initialize(module, serializationModule, networkModule, databaseModule)
    }

    /**
     * presenter is built fresh on each call, surveyDisplay comes from a DoubleCheck provider so
     * every screen injected by this component shares one instance, and appRating is a new prompt
     * each time.
     */
    override fun inject(surveyScreen: SurveyScreen) {
        surveyScreen.presenter = surveyPresenter()
        surveyScreen.surveyDisplay = surveyDisplayProvider.get()
        surveyScreen.appRating = appRatingPrompt()
    }

    /**
     * Same wiring as the SurveyScreen overload under the card screen's field names, so both screen
     * kinds share the one SurveyDisplay while each gets its own presenter and rating prompt.
     */
    override fun inject(surveyCardScreen: SurveyCardScreen) {
        surveyCardScreen.liveSurveyController = surveyPresenter()
        surveyCardScreen.display = surveyDisplayProvider.get()
        surveyCardScreen.appRating = appRatingPrompt()
    }

    /**
     * Builds the presenter directly rather than through surveyPresenterFactory: the live and cache
     * repositories come from memoized providers and are shared, the DisplaySurveyUseCase and
     * presenter are new per call, and the view renderer is passed as its factory rather than as an
     * instance.
     */
    fun surveyPresenter(): SurveyPresenter =
        SurveyPresenter(
            DisplaySurveyUseCase(
                liveSurveyRepositoryProvider.get(),
                cacheRepositoryProvider.get(),
                surveyViewRendererFactory
            )
        )

    /**
     * Creates a new prompt per call from the module's context, which must be non-null or
     * checkNotNullFromProvides throws NullPointerException. The DebugFlags argument compares two
     * fixed string literals, so here it is constructed with false.
     */
    fun appRatingPrompt(): AppRatingPrompt {
        val context = module.context
        val providedContext = Preconditions.checkNotNullFromProvides(context)
        // The flag is true only for debug builds
        return AppRatingPrompt(
            providedContext,
            Preconditions.checkNotNullFromProvides(DebugFlags("release" == "debug"))
        )
    }

    /**
     * Order matters only where a factory takes another as an argument: each must be assigned
     * before it is passed on, and the two DelegateFactory placeholders let cyclic consumers be
     * built before their targets. A new binding has to be placed after all of its dependencies.
     */
    fun initialize(
        module: AppModule,
        serializationModule: SerializationModule,
        networkModule: NetworkModule,
        databaseModule: DatabaseModule
    ) {
        // DoubleCheck.provider memoizes: the first get() builds the value and every later get() on
        // this component returns that same value, so these three are component-wide singletons.
        sdkStateProvider = DoubleCheck.provider(SdkState_Factory.Holder.INSTANCE)
        cacheRepositoryProvider = DoubleCheck.provider(ProvideCacheRepositoryFactory(module))
        targetCacheRepositoryProvider = DoubleCheck.provider(ProvideTargetCacheRepositoryFactory(networkModule))
        // Not wrapped in DoubleCheck, so the Moshi provision is not memoized here; the converter
        // factory, preference store, live service, live adapters, response repository and map
        // adapters all take this same factory.
        moshiFactory = ProvideMoshiFactory(serializationModule)
        moshiConverterFactoryFactory = ProvideMoshiConverterFactoryFactory(serializationModule, moshiFactory)
        contextFactory = ProvideContextFactory(module)
        sharedPreferencesFactory = ProvideSharedPreferencesFactory(module, contextFactory)
        networkStatusFactory = ProvideNetworkStatusFactory(networkModule)
        preferenceStoreFactory = PreferenceStore_Factory(sharedPreferencesFactory, networkStatusFactory, moshiFactory)
        // The preference store factory it wraps is unscoped, but the data store repository itself
        // is memoized, so one repository instance serves all of its many consumers.
        dataStoreRepositoryProvider = DoubleCheck.provider(ProvideDataStoreRepositoryFactory(module, preferenceStoreFactory))
        endpointFactory = ProvideEndpointFactory(networkModule)
        // Cyclic dependency; the delegate is set at the end of this method
        sdkManagerDelegate = DelegateFactory()
        commandDispatcherFactory = CommandDispatcher_Factory(sdkManagerDelegate)
        trackingHandlerFactory = TrackingHandler_Factory(sdkManagerDelegate)
        // Memoized; because commandDispatcherFactory and trackingHandlerFactory hold
        // sdkManagerDelegate, anything this registry builds through them can reach the SDK manager
        // only after that delegate is set.
        featureRegistryProvider = DoubleCheck.provider(
            FeatureRegistry_Factory(endpointFactory, commandDispatcherFactory, trackingHandlerFactory, targetCacheRepositoryProvider)
        )
        // In this method httpClientFactory feeds only the live service provider;
        // ProvideRetrofitFactory does not receive it.
        httpClientFactory = HttpClientFactory(module)
        debugConfigFactory = ProvideDebugConfigFactory(module)
        webSocketUrlFactory = ProvideWebSocketUrlFactory(module)
        // Kept as a local: the live service and the memoized repository implementation built on it
        // are reachable only through liveSurveyRepositoryProvider, and DoubleCheck makes one live
        // service back them.
        val liveServiceProvider = DoubleCheck.provider(
            LiveService_Factory(httpClientFactory, moshiFactory, debugConfigFactory, webSocketUrlFactory)
        )
        liveResponseAdapterFactory = ProvideLiveResponseAdapterFactory(serializationModule, moshiFactory)
        sendLiveAdapterFactory = ProvideSendLiveAdapterFactory(serializationModule, moshiFactory)
        val liveSurveyRepositoryImplProvider = DoubleCheck.provider(
            LiveSurveyRepositoryImpl_Factory(
                liveServiceProvider,
                liveResponseAdapterFactory,
                sendLiveAdapterFactory,
                cacheRepositoryProvider,
                networkStatusFactory,
                dataStoreRepositoryProvider,
                debugConfigFactory
            )
        )
        // Wrapped twice: LiveSurveyRepositoryFactory already reads a memoized implementation, and
        // this outer DoubleCheck caches the interface-typed result that surveyPresenter,
        // displaySurveyUseCaseFactory and sendResponseUseCaseProvider receive.
        liveSurveyRepositoryProvider = DoubleCheck.provider(LiveSurveyRepositoryFactory(module, liveSurveyRepositoryImplProvider))
        surveyDisplayProvider = DoubleCheck.provider(ProvideSurveyDisplayFactory(module))
        localCacheImplFactory = LocalCacheImpl_Factory(contextFactory)
        localCacheFactory = ProvideLocalCacheFactory(module, localCacheImplFactory)
        // Cyclic dependency; the delegate is set once the survey flow is built
        surveyControllerDelegate = DelegateFactory()
        // The renderer factory is not memoized and gets the controller only through
        // surveyControllerDelegate, so nothing may ask it for a renderer before that delegate is
        // set.
        surveyViewRendererFactory = SurveyViewRenderer_Factory(
            contextFactory,
            surveyDisplayProvider,
            localCacheFactory,
            surveyControllerDelegate
        )
        displaySurveyUseCaseFactory = DisplaySurveyUseCase_Factory(
            liveSurveyRepositoryProvider,
            cacheRepositoryProvider,
            surveyViewRendererFactory
        )
        surveyPresenterFactory = SurveyPresenter_Factory(displaySurveyUseCaseFactory)
        surveyFlowFactory = SurveyFlow_Factory(surveyPresenterFactory, cacheRepositoryProvider)
        // Closes the second cycle: SurveyController needs surveyFlowFactory, which reaches
        // surveyPresenterFactory, displaySurveyUseCaseFactory and surveyViewRendererFactory, and
        // that renderer needs the controller back through surveyControllerDelegate. The controller
        // provider is memoized, so once set the delegate yields one instance.
        DelegateFactory.setDelegate(
            surveyControllerDelegate,
            DoubleCheck.provider(
                SurveyController_Factory(
                    cacheRepositoryProvider,
                    featureRegistryProvider,
                    targetCacheRepositoryProvider,
                    surveyFlowFactory,
                    commandDispatcherFactory
                )
            )
        )
        // The session manager reads the controller through the delegate and is not memoized; the
        // session interceptor, visitor identification and SDK initializer factories all take this
        // one factory.
        sessionManagerFactory = SessionManager_Factory(
            surveyControllerDelegate,
            cacheRepositoryProvider,
            dataStoreRepositoryProvider,
            networkStatusFactory
        )
        sessionInterceptorFactory = SessionInterceptor_Factory(sessionManagerFactory, debugConfigFactory)
        // One memoized Retrofit instance, built with the Moshi converter, the data store
        // repository and the session interceptor. It is shared by all eight service factories
        // below and by the version config repository, which takes it directly.
        retrofitProvider = DoubleCheck.provider(
            ProvideRetrofitFactory(module, moshiConverterFactoryFactory, dataStoreRepositoryProvider, sessionInterceptorFactory)
        )
        surveyServiceFactory = ProvideSurveyServiceFactory(module, retrofitProvider)
        surveyRemoteDataSourceFactory = SurveyRemoteDataSource_Factory(surveyServiceFactory, debugConfigFactory)
        surveyRepositoryImplFactory = SurveyRepositoryImpl_Factory(surveyRemoteDataSourceFactory)
        surveyRepositoryFactory = ProvideSurveyRepositoryFactory(module, surveyRepositoryImplFactory)
        clockFactory = ProvideClockFactory(module)
        appConfigServiceFactory = ProvideAppConfigServiceFactory(module, retrofitProvider)
        appConfigRemoteDataSourceFactory = AppConfigRemoteDataSource_Factory(appConfigServiceFactory, debugConfigFactory)
        // The database provision is not memoized here; sessionDaoFactory and eventDaoFactory both
        // derive their DAOs from it.
        screebDatabaseFactory = ProvideScreebDatabaseFactory(databaseModule, contextFactory)
        sessionDaoFactory = ProvideSessionDaoFactory(databaseModule, screebDatabaseFactory)
        appConfigRepositoryImplFactory = AppConfigRepositoryImpl_Factory(
            contextFactory,
            appConfigRemoteDataSourceFactory,
            cacheRepositoryProvider,
            localCacheFactory,
            sessionDaoFactory
        )
        appConfigRepositoryFactory = ProvideAppConfigRepositoryFactory(module, appConfigRepositoryImplFactory)
        visitorServiceFactory = ProvideVisitorServiceFactory(module, retrofitProvider)
        visitorRemoteDataSourceFactory = VisitorRemoteDataSource_Factory(visitorServiceFactory, debugConfigFactory)
        visitorRepositoryImplFactory = VisitorRepositoryImpl_Factory(visitorRemoteDataSourceFactory)
        visitorRepositoryFactory = ProvideVisitorRepositoryFactory(module, visitorRepositoryImplFactory)
        visitorPropertyServiceFactory = ProvideVisitorPropertyServiceFactory(module, retrofitProvider)
        visitorPropertyRemoteDataSourceFactory = VisitorPropertyRemoteDataSource_Factory(visitorPropertyServiceFactory, debugConfigFactory)
        visitorPropertyRepositoryImplFactory = VisitorPropertyRepositoryImpl_Factory(visitorPropertyRemoteDataSourceFactory)
        visitorPropertyRepositoryFactory = ProvideVisitorPropertyRepositoryFactory(module, visitorPropertyRepositoryImplFactory)
        // Visitor identification takes the session manager, both visitor repositories and the
        // three memoized stores; sdkInitializerFactory and the SDK manager both receive this
        // factory.
        identifyVisitorFactory = IdentifyVisitor_Factory(
            visitorRepositoryFactory,
            cacheRepositoryProvider,
            targetCacheRepositoryProvider,
            dataStoreRepositoryProvider,
            visitorPropertyRepositoryFactory,
            sessionManagerFactory,
            debugConfigFactory
        )
        versionConfigServiceFactory = ProvideVersionConfigServiceFactory(module, retrofitProvider)
        versionConfigRemoteDataSourceFactory = VersionConfigRemoteDataSource_Factory(versionConfigServiceFactory, debugConfigFactory)
        versionConfigLocalDataSourceFactory = VersionConfigLocalDataSource_Factory(cacheRepositoryProvider, dataStoreRepositoryProvider)
        // Besides its remote and local data sources this repository receives retrofitProvider
        // itself, the only consumer of Retrofit in this method that is not a service factory.
        versionConfigRepositoryImplFactory = VersionConfigRepositoryImpl_Factory(
            versionConfigRemoteDataSourceFactory,
            versionConfigLocalDataSourceFactory,
            retrofitProvider,
            localCacheFactory
        )
        versionConfigRepositoryFactory = ProvideVersionConfigRepositoryFactory(module, versionConfigRepositoryImplFactory)
        // The initializer gathers the survey, app config, visitor and version config paths plus
        // the session manager, and through the session manager it reaches the survey controller
        // and from there the SDK manager delegate.
        sdkInitializerFactory = SdkInitializer_Factory(
            cacheRepositoryProvider,
            targetCacheRepositoryProvider,
            surveyRepositoryFactory,
            clockFactory,
            appConfigRepositoryFactory,
            dataStoreRepositoryProvider,
            identifyVisitorFactory,
            versionConfigRepositoryFactory,
            sessionManagerFactory
        )
        // The response service is created from the same shared Retrofit instance as every other
        // service here, and only the response remote data source consumes it.
        apiServiceFactory = ApiServiceFactory(module, retrofitProvider)
        responseRemoteDataSourceFactory = ResponseRemoteDataSource_Factory(apiServiceFactory, debugConfigFactory)
        responseRepositoryImplFactory = ResponseRepositoryImpl_Factory(
            responseRemoteDataSourceFactory,
            cacheRepositoryProvider,
            clockFactory,
            moshiFactory,
            localCacheFactory,
            dataStoreRepositoryProvider,
            targetCacheRepositoryProvider
        )
        responseRepositoryFactory = ProvideResponseRepositoryFactory(module, responseRepositoryImplFactory)
        // Memoized, so every holder shares one send-response use case; it gets the same live
        // repository instance and renderer factory that the presenter path uses.
        sendResponseUseCaseProvider = DoubleCheck.provider(
            SendResponseUseCase_Factory(
                responseRepositoryFactory,
                liveSurveyRepositoryProvider,
                cacheRepositoryProvider,
                surveyViewRendererFactory,
                dataStoreRepositoryProvider,
                debugConfigFactory
            )
        )
        // Another consumer of sdkManagerDelegate; commandProcessorFactory takes it, so the command
        // processor depends on the very SDK manager it is later passed to.
        sdkActionUseCaseFactory = SdkActionUseCase_Factory(sdkManagerDelegate)
        // The five handler factories are not memoized; three read network status and two read the
        // local cache, and commandProcessorFactory is the only one that takes them.
        networkStatusHandlerFactory = NetworkStatusHandler_Factory(networkStatusFactory)
        connectionHandlerFactory = ConnectionHandler_Factory(networkStatusFactory)
        cacheReadHandlerFactory = CacheReadHandler_Factory(localCacheFactory)
        cacheWriteHandlerFactory = CacheWriteHandler_Factory(localCacheFactory)
        offlineHandlerFactory = OfflineHandler_Factory(networkStatusFactory)
        commandProcessorFactory = CommandProcessor_Factory(
            targetCacheRepositoryProvider,
            cacheRepositoryProvider,
            sdkActionUseCaseFactory,
            networkStatusHandlerFactory,
            connectionHandlerFactory,
            cacheReadHandlerFactory,
            cacheWriteHandlerFactory,
            offlineHandlerFactory,
            dataStoreRepositoryProvider,
            debugConfigFactory
        )
        targetingServiceFactory = ProvideTargetingServiceFactory(module, retrofitProvider)
        targetingRemoteDataSourceFactory = TargetingRemoteDataSource_Factory(targetingServiceFactory, debugConfigFactory)
        targetingRepositoryImplFactory = TargetingRepositoryImpl_Factory(targetingRemoteDataSourceFactory)
        targetingRepositoryFactory = ProvideTargetingRepositoryFactory(module, targetingRepositoryImplFactory)
        // Targeting evaluation takes the three memoized stores, the survey and targeting
        // repositories and the clock; it shares surveyRepositoryFactory with the initializer.
        targetingEvaluatorFactory = TargetingEvaluator_Factory(
            cacheRepositoryProvider,
            targetCacheRepositoryProvider,
            surveyRepositoryFactory,
            dataStoreRepositoryProvider,
            targetingRepositoryFactory,
            clockFactory
        )
        trackingEventServiceFactory = ProvideTrackingEventServiceFactory(module, retrofitProvider)
        trackingEventRemoteDataSourceFactory = TrackingEventRemoteDataSource_Factory(trackingEventServiceFactory, debugConfigFactory)
        // Events and sessions come from the same database provision, and the tracking repository
        // gets both DAOs plus two map adapters built from the shared Moshi factory.
        eventDaoFactory = ProvideEventDaoFactory(databaseModule, screebDatabaseFactory)
        mapAdapterFactory = ProvideMapAdapterFactory(serializationModule, moshiFactory)
        hashMapAdapterFactory = ProvideHashMapAdapterFactory(serializationModule, moshiFactory)
        trackingEventRepositoryImplFactory = TrackingEventRepositoryImpl_Factory(
            trackingEventRemoteDataSourceFactory,
            eventDaoFactory,
            sessionDaoFactory,
            hashMapAdapterFactory,
            mapAdapterFactory
        )
        trackingEventRepositoryFactory = ProvideTrackingEventRepositoryFactory(module, trackingEventRepositoryImplFactory)
        trackEventUseCaseFactory = TrackEventUseCase_Factory(
            trackingEventRepositoryFactory,
            dataStoreRepositoryProvider,
            debugConfigFactory,
            cacheRepositoryProvider
        )
        // The flush use case takes the app config repository alongside the tracking repository and
        // the two memoized stores.
        flushEventsUseCaseFactory = FlushEventsUseCase_Factory(
            cacheRepositoryProvider,
            dataStoreRepositoryProvider,
            trackingEventRepositoryFactory,
            appConfigRepositoryFactory
        )
        // Closes the first cycle last, once every factory it takes exists: the SDK manager needs
        // commandProcessorFactory and sdkInitializerFactory, which lead back to it through
        // sdkActionUseCaseFactory and through the session manager, survey controller and
        // commandDispatcherFactory. Until this call any get() on sdkManagerDelegate fails, so
        // nothing in initialize may request the manager.
        DelegateFactory.setDelegate(
            sdkManagerDelegate,
            DoubleCheck.provider(
                SdkManager_Factory(
                    sdkStateProvider,
                    sdkInitializerFactory,
                    sendResponseUseCaseProvider,
                    identifyVisitorFactory,
                    commandProcessorFactory,
                    targetingEvaluatorFactory,
                    trackEventUseCaseFactory,
                    flushEventsUseCaseFactory,
                    clockFactory,
                    debugConfigFactory,
                    cacheRepositoryProvider
                )
            )
        )
    }
}
