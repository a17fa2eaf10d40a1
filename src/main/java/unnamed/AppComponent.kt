package unnamed

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebStorage
import coil.ImageLoader
import java.util.Optional
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import se.elnefen.DoktorApplication
import se.elnefen.appsflyer.gdpr.AppsFlyerGdprData
import timber.log.Timber

/**
 * The application graph. BaseApplication builds it once, from its modules, on the first
 * generatedComponent(); initialize fills DoktorApplication's injected fields. Every binding below
 * is created once, on first use, and shared from then on.
 */
class AppComponent(
    val storageModule: AppStorageModule,
    val ctxModule: AppContextModule,
    val networkModule: NetworkModule,
    val loggingModule: HttpLoggingModule,
    val cacheModule: CacheModule,
    val eventModule: EventModule,
    val notificationModule: NotificationModule,
    val okHttpModule: OkHttpModule,
    val resourceModule: ResourceModule,
    val coroutineBuilders: CoroutineBuilders,
    val defaultResponseModule: DefaultResponseModule,
    val schedulerModule: OkHttpModule,
    val jsonModule: ChatHelpers2,
    val contextKeyModule: ContextKeyModule,
    val imageModule: HttpLoggingModule,
    val accountModule: AccountModule,
    val sessionModule: OkHttpModule,
    val supportModule: SupportModule,
    val trackingModule: TrackingModule,
    val logHelper: LogHelper,
    val appLocalesStorage: AppLocalesStorage,
) : AppInitializer2 {

    val context: Context get() = ctxModule.application

    val dataStorage by lazy { DataStorage(context) }
    val analyticsPermissions by lazy { AnalyticsPermissions(context) }
    val debugOptionsStorage by lazy { DebugOptionsStorage(context) }
    val carealot: Provider<CarealotImpl> = Provider { CarealotImpl.instance }
    val imageLoader: Provider<ImageLoader> = Provider { sharedImageLoader }
    private val sharedImageLoader by lazy { ImageLoader(context) }
    val applicationInfoProvider: Provider<AppVersionProvider> = Provider { AppVersionProvider(context) }

    /** Every app event goes to each tracker of the analytics set. */
    val commonAnalytics: Provider<EventDispatcher> = Provider {
        EventDispatcher(
            analyticsTrackers.map { tracker ->
                object : AnalyticsListener {
                    override fun onEvent(event: AnalyticsEvent3) = tracker.trackEvent(event)
                }
            }.toSet(),
        )
    }

    fun dataStorage(): DataStorage = dataStorage

    val facebookAnalyticsTracker by lazy { FacebookAnalyticsTracker(context) }
    val brazeAnalyticsTracker by lazy { BrazeAnalyticsTracker(context) }

    /**
     * Stand-in: the backend call behind the AppsFlyer consent report is not known from the app's
     * code, so the report goes nowhere.
     */
    val gdprReporter by lazy {
        GdprReporter(
            lazyProvider<GdprApi> {
                object : GdprApi {
                    override suspend fun report(data: AppsFlyerGdprData) {}
                }
            },
            CoroutineScope(SupervisorJob() + Dispatchers.IO),
        )
    }
    val appsFlyerTracker by lazy { AppsFlyerTracker(context, gdprReporter) }

    val logoutUseCase: Provider4<LogoutUseCase> = lazyProvider {
        LogoutUseCase(
            LastActiveTracker(dataStorage, ClientCommonConfig()),
            carealot.get(),
            analyticsPermissions,
            dataStorage,
            lazyProvider { WebStorage.getInstance() },
            lazyProvider { CookieManager.getInstance() },
            UserProfileManager(dataStorage),
        )
    }
    val analyticsTracker4 by lazy { AnalyticsTracker4(context, logoutUseCase, Dispatchers.Main) }
    val analyticsTrackers: Set<Analytics>
        get() = setOf(facebookAnalyticsTracker, brazeAnalyticsTracker, appsFlyerTracker, analyticsTracker4)

    val applicationSetup by lazy {
        ApplicationSetup(
            DebugFeatureValueProvider(context),
            // What the start-time logout does is not known from the app's code; clearing the user's
            // data on every start would log every user out, so nothing is bound to it yet.
            Provider { CommonLogoutUseCase { } },
            debugOptionsStorage,
            Optional.empty(),
            sharedImageLoader,
            Provider { emptySet<Timber.Tree>() },
            Dispatchers.Main,
            Dispatchers.IO,
            context,
        ).apply {
            applicationInitialiser = Provider { ApplicationInitialiser(emptySet()) }
            workerFactory = MapWorkerFactory(emptyMap())
            carealotHttpNetworkInterceptors = Provider { emptySet() }
        }
    }

    override fun initialize(app: DoktorApplication) {
        app.languageService = Provider { LanguageService() }
        app.doktorRegionLanguage = Provider { DoktorRegionLanguage() }
        app.common = Provider { applicationSetup }
        app.doktorConfiguration = Provider { DoktorConfiguration() }
        app.appsFlyerInitializer = Provider { AppsFlyerInitializer(DeferredAttributionListener(DeferredDeepLinkHandler(context))) }
        app.sessionStateHandler = Provider { SessionStateHandler(Dispatchers.Main) }
        app.languageInitialiser = Provider { LanguageMigrationCallbacks(dataStorage, carealot.get()) }
        app.analytics = analyticsTrackers
        app.pushHandlers = emptySet()
        app.facebookAnalytics = facebookAnalyticsTracker
        app.brazeAnalytics = brazeAnalyticsTracker
        app.appsFlyerAnalytics = appsFlyerTracker
        app.amplitudeAnalytics = analyticsTracker4
        app.dataDogStarer = DataDogStarter(context)
        app.commonAnalyticsPermissions = analyticsPermissions
        app.doktorDebugOptionsStorage = debugOptionsStorage
    }

    /** A Provider4 that creates its value on the first get() and keeps it. */
    private fun <T> lazyProvider(create: () -> T): Provider4<T> = object : Provider4<T> {
        private val value by lazy(create)
        override fun get(): T = value
    }
}
