package se.elnefen

import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration as AmplitudeConfiguration
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.sampling.RateBasedSampler
import com.datadog.android.log.Logs
import com.datadog.android.log.LogsConfiguration
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumConfiguration
import com.datadog.android.rum.configuration.VitalsUpdateFrequency
import com.datadog.android.trace.TracingHeaderType
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import unnamed.Analytics
import unnamed.AssetsConfigLoader
import unnamed.AnalyticsPermissions
import unnamed.AnalyticsTracker4
import com.google.android.gms.maps.MapsInitializer
import unnamed.BaseApplication
import unnamed.ApplicationSetup
import unnamed.AppsFlyerInitializer
import unnamed.AppsFlyerTracker
import unnamed.BrazeAnalyticsTracker
import unnamed.BrazeFeatureProvider
import unnamed.ConfigKeySets
import unnamed.ConfigSettings
import unnamed.DataDogStarter
import unnamed.DebugOptionsStorage
import unnamed.DeepLinkHandler
import unnamed.DoktorConfiguration
import unnamed.DoktorRumEventMapper
import unnamed.FacebookAnalyticsTracker
import unnamed.FeatureFlags
import unnamed.FeatureToggles
import unnamed.FeatureTogglesProvider
import unnamed.FirebaseConfigFeatureValueProvider
import unnamed.LanguageMigrationCallbacks
import unnamed.LanguageService
import unnamed.ListenerCallback
import com.datadog.android.okhttp.DatadogEventListener
import unnamed.CarealotHttpNetworkOptions as NetworkMonitoring
import unnamed.NoOpTracedRequestListener
import unnamed.ApplicationSetup.RegionLanguage
import unnamed.ReleaseFeatureValueProvider
import unnamed.Resolver
import unnamed.SessionStateHandler
import unnamed.SessionStateTask
import unnamed.StartRequestListener
import com.datadog.android.okhttp.DatadogInterceptor
import com.datadog.android.okhttp.trace.TracingInterceptor

/**
 * Sets up monitoring, analytics, remote config and push handling once per process in onCreate.
 * Injected fields are first read after super.onCreate().
 */
open class DoktorApplication : BaseApplication() {

    @Inject
    lateinit var languageService: Provider<LanguageService>

    @Inject
    lateinit var doktorRegionLanguage: Provider<RegionLanguage>

    @Inject
    lateinit var common: Provider<ApplicationSetup>

    @Inject
    lateinit var doktorConfiguration: Provider<DoktorConfiguration>

    @Inject
    lateinit var appsFlyerInitializer: Provider<AppsFlyerInitializer>

    @Inject
    lateinit var sessionStateHandler: Provider<SessionStateHandler>

    @Inject
    lateinit var assetsConfigLoader: Provider<AssetsConfigLoader>

    @Inject
    lateinit var languageInitialiser: Provider<LanguageMigrationCallbacks>

    @Inject
    lateinit var analytics: Set<@JvmSuppressWildcards Analytics>

    @Inject
    lateinit var pushHandlers: Set<@JvmSuppressWildcards ListenerCallback>

    @Inject
    lateinit var facebookAnalytics: FacebookAnalyticsTracker

    @Inject
    lateinit var brazeAnalytics: BrazeAnalyticsTracker

    @Inject
    lateinit var appsFlyerAnalytics: AppsFlyerTracker

    @Inject
    lateinit var amplitudeAnalytics: AnalyticsTracker4

    @Inject
    lateinit var dataDogStarer: DataDogStarter

    @Inject
    lateinit var commonAnalyticsPermissions: AnalyticsPermissions

    @Inject
    lateinit var doktorDebugOptionsStorage: DebugOptionsStorage

    private var brazeCallbacksRegistered = false

    override fun onCreate() {
        super.onCreate()
        val dataDogStarter = dataDogStarer

        // Registrable domains of the backends whose requests are traced.
        val urls = arrayOf(
            "https://app-static.web.clinicapi.example/manifest.json",
            "k2.clinicapi.example",
            "https://app-static.web.clinicapi.example/downtime.json",
            "https://api.prod.health.partnerapi.example/api/",
        )
        val tracedHosts = urls.map { url ->
            val fullUrl = if (!url.startsWith("http")) "https://$url" else url
            fullUrl.toHttpUrl().topPrivateDomain()!!
        }.distinct()

        val additionalConfig = emptyMap<String, Any>()
        // Every traced host is given both Datadog and W3C trace-context headers; the builder keeps
        // only the valid hosts.
        val firstPartyHosts = tracedHosts.associateWith { setOf(TracingHeaderType.DATADOG, TracingHeaderType.TRACECONTEXT) }
        val configuration = Configuration.Builder(
            "YOUR_DATADOG_CLIENT_TOKEN",
            "production",
            "",
            null,
        )
            .useSite(DatadogSite.EU1)
            .setFirstPartyHostsWithHeaderType(firstPartyHosts)
            .setCrashReportsEnabled(true)
            .setAdditionalConfiguration(additionalConfig)
            .build()
        Datadog.setVerbosity(4)
        val context = dataDogStarter.context
        // Only one default core is stored. If one already exists, a warning is logged and the
        // existing core keeps its own configuration; the one built above is not applied.
        // Consent is granted before the core is stored in the registry.
        Datadog.initialize(context, configuration, TrackingConsent.GRANTED)

        // Sessions are sampled at 10%; vitals update rarely, user interactions and views are not
        // tracked, background events are; error events go through DoktorRumEventMapper.
        val rumConfiguration = RumConfiguration.Builder("YOUR_DATADOG_RUM_APPLICATION_ID")
            .setVitalsUpdateFrequency(VitalsUpdateFrequency.RARE)
            .disableUserInteractionTracking()
            .useViewTrackingStrategy(null)
            .trackBackgroundEvents(true)
            .setSessionSampleRate(10.0f)
            .setErrorEventMapper(DoktorRumEventMapper())
            .build()
        // RUM is skipped, with a logged message, for a non-feature core, a blank application id, or
        // a RUM feature that is already registered. A monitor already registered for the core stays
        // in place.
        Rum.enable(rumConfiguration)
        // Attributes go to whatever monitor is registered for the default core, including one
        // registered before this method ran.
        val rumMonitor = GlobalRumMonitor.get(Datadog.getInstance())
        rumMonitor.addAttribute("sdk", "2.5.0-SNAPSHOT")
        rumMonitor.addAttribute("partner", dataDogStarter.context.packageName)
        // This throws if the default instance is not a feature core, for example when the core
        // setup above did not register one.
        Logs.enable(LogsConfiguration.Builder().build())

        val amplitudePermitted = commonAnalyticsPermissions.isPermitted(amplitudeAnalytics.type)
        val amplitude = amplitudeAnalytics
        // The client registers its own shutdown hook and launches its start on its own scope; the
        // tracker is handed that same live instance.
        amplitude.tracker = Amplitude(AmplitudeConfiguration("YOUR_AMPLITUDE_API_KEY", amplitude.context))
        // The enabled state is applied after the start task is launched, not before it.
        amplitudeAnalytics.setEnabled(amplitudePermitted)
        disableBrazeIfNotPermitted()

        val defaultConfig = FirebaseConfigFeatureValueProvider(ConfigKeySets.LOCAL_KEYS + ConfigSettings.REMOTE_KEYS)
        val localConfig = BrazeFeatureProvider(this, ConfigKeySets.STORED_KEYS)
        val overrideConfig = ReleaseFeatureValueProvider(
            FeatureFlags.TERTIARY_TOGGLE to true,
            FeatureFlags.QUATERNARY_TOGGLE to true,
            FeatureFlags.QUINARY_TOGGLE to true,
        )
        // The providers are added in a fixed order: defaults, then stored values, then fixed
        // overrides. The overrides supply true for the tertiary, quaternary and quinary toggles.
        FeatureFlags.providers.addAll(arrayOf<Resolver>(defaultConfig, localConfig, overrideConfig))

        val appsFlyerKey = DoktorConfiguration.APPS_FLYER_KEY
        val commonModule = common.get()
        val configurationValue = doktorConfiguration.get()
        doktorDebugOptionsStorage.read(DebugOptionsStorage.Option.DEFAULT.key)
        val debugOption = DebugOptionsStorage.Option.DEFAULT.value
        val regionLanguage = doktorRegionLanguage.get()
        val language = languageService.get()
        val analyticsSet = analytics
        val traceSamplingInterceptors = setOf(DatadogInterceptor(traceSampler = RateBasedSampler(10.0f)))
        val tracingInterceptors = setOf(
            TracingInterceptor(
                null,
                emptyMap(),
                NoOpTracedRequestListener(),
                RateBasedSampler(10.0f),
            ),
        )
        val networkMonitoring = NetworkMonitoring(
            traceSamplingInterceptors,
            tracingInterceptors,
            DatadogEventListener.Factory(),
        )
        ApplicationSetup.init(
            commonModule,
            this,
            configurationValue,
            debugOption,
            regionLanguage,
            language,
            analyticsSet,
            networkMonitoring,
        )

        // FeatureValues reads FeatureFlags on every call, so it relies on the providers being
        // added before any toggle is queried.
        FeatureToggles.provider = FeatureValues()
        // Handlers are tried in set order, and any stops at the first one that returns true, so
        // later handlers never see that message. With no handlers the result is false.
        commonModule.pushMessageHandler = { remoteMessage: RemoteMessage ->
            pushHandlers.any { it.canHandle(remoteMessage) }
        }
        // Unlike messages, every handler receives each new token.
        commonModule.pushTokenHandler = { token: String ->
            pushHandlers.forEach { it.onNewToken(token) }
        }
        // The maps SDK is started on its latest renderer, with no callback.
        MapsInitializer.initialize(this, MapsInitializer.Renderer.LATEST, null)

        registerActivityLifecycleCallbacks(languageInitialiser.get())

        val appsFlyerPermitted = commonAnalyticsPermissions.isPermitted(appsFlyerAnalytics.type)
        val initializer = appsFlyerInitializer.get()
        // Without consent the user is anonymized, as a later consent change does.
        appsFlyerAnalytics.setEnabled(appsFlyerPermitted)
        // Both branches initialise AppsFlyer the same way. They differ only in start: a
        // StartRequestListener is attached only when AppsFlyer is not permitted.
        if (appsFlyerPermitted) {
            val apiKey = appsFlyerKey.value
            // This must run after the providers are added above. The cast throws if the flag does
            // not resolve to a Boolean.
            val debugLog = FeatureFlags.get(FeatureFlags.appsflyerDebugLogs) as Boolean
            val instance = AppsFlyerLib.getInstance()
            instance.setDebugLog(debugLog)
            instance.init(apiKey, initializer.conversionListener, this)
            instance.subscribeForDeepLink(DeepLinkHandler(0, initializer))
            instance.start(this)
        } else {
            val apiKey = appsFlyerKey.value
            val debugLog = FeatureFlags.get(FeatureFlags.appsflyerDebugLogs) as Boolean
            val instance = AppsFlyerLib.getInstance()
            instance.setDebugLog(debugLog)
            instance.init(apiKey, initializer.conversionListener, this)
            instance.subscribeForDeepLink(DeepLinkHandler(0, initializer))
            instance.start(this, null, StartRequestListener(initializer))
        }

        val appsFlyer = appsFlyerAnalytics
        // A missing UID is sent as an empty string, so the identity update is launched in every
        // case.
        val appsFlyerId = appsFlyer.appsFlyer.getAppsFlyerUID(appsFlyer.context) ?: ""
        val identityService = appsFlyer.gdprReporter
        identityService.scope.launch { identityService.reportData(deviceId = appsFlyerId, parentId = null) }
        disableBrazeIfNotPermitted()

        facebookAnalytics.setEnabled(commonAnalyticsPermissions.isPermitted(facebookAnalytics.type))

        val sessionState = sessionStateHandler.get()
        CoroutineScope(sessionState.scopeContext).launch(block = SessionStateTask(sessionState))
        // The remote resources are synced in the background, once the manifest URL is set.
        assetsConfigLoader.get()
    }

    /**
     * Only the first call registers a lifecycle listener. Braze is disabled only when permission is
     * missing, and nothing here enables it again.
     */
    fun disableBrazeIfNotPermitted() {
        if (!brazeCallbacksRegistered) {
            brazeCallbacksRegistered = true
            registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener(true, true))
        }
        if (!commonAnalyticsPermissions.isPermitted(brazeAnalytics.type)) {
            Braze.disableSdk(this)
        }
    }

    class FeatureValues : FeatureTogglesProvider {
        /**
         * Each getter casts the raw config value and throws if the key resolves to null or to
         * another type.
         */
        override fun isPrimaryToggleOn(): Boolean = FeatureFlags.get(FeatureFlags.PRIMARY_TOGGLE) as Boolean

        override fun isSecondaryToggleOn(): Boolean = FeatureFlags.get(FeatureFlags.SECONDARY_TOGGLE) as Boolean

        /**
         * The value is narrowed through Long, so fractions are cut and large values wrap: a Double
         * 2.9 gives 2, and a Long 5_000_000_000 gives 705032704.
         */
        override fun integerSetting(): Int = (FeatureFlags.get(ConfigSettings.INTEGER_SETTING) as Number).toLong().toInt()

        override fun isTertiaryToggleOn(): Boolean = FeatureFlags.get(FeatureFlags.TERTIARY_TOGGLE) as Boolean

        override fun longSetting(): Long = (FeatureFlags.get(ConfigSettings.LONG_SETTING) as Number).toLong()
    }
}
