package se.elnefen

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.datadog.android.rum.DdRumContentProvider
import javax.inject.Inject
import javax.inject.Provider as ValueProvider
import okhttp3.HttpUrl.Companion.toHttpUrl
import unnamed.AlreadyInitializedMessage
import unnamed.AmplitudeAnalytics
import unnamed.AmplitudeClient
import unnamed.AmplitudeConfiguration
import unnamed.AmplitudeShutdownHook
import unnamed.AmplitudeStartTask
import unnamed.Analytics
import unnamed.AnalyticsPermissions
import unnamed.AppInitializer
import unnamed.BaseApplication
import unnamed.AppsFlyerAnalytics
import unnamed.AppsFlyerIdUpdate
import unnamed.AppsFlyerInitializer
import unnamed.BlankApplicationIdMessage
import unnamed.BrazeAnalytics
import unnamed.Common
import unnamed.ConfigKeySets
import unnamed.ConfigProvider
import unnamed.ConfigSettings
import unnamed.CoreInstance
import unnamed.Coroutines
import unnamed.DataDogStarter
import unnamed.DebugOptionsStorage
import unnamed.DeepLinkHandler
import unnamed.DefaultConfigProvider
import unnamed.DoktorConfiguration
import unnamed.DoktorRumEventMapper
import unnamed.ExecutorHelper
import unnamed.ExitReasonsErrorMessage
import unnamed.FacebookAnalytics
import unnamed.FeatureFlags
import unnamed.FeatureSdkCore
import unnamed.FeatureToggles
import unnamed.FeatureTogglesProvider
import unnamed.HostSanitizer
import unnamed.InstanceNameErrorMessage
import unnamed.InternalLogger
import unnamed.InternalSdkCore
import unnamed.LanguageInitialiser
import unnamed.LanguageService
import unnamed.LocalConfigProvider
import unnamed.LogEvent
import unnamed.LogsFeature
import unnamed.MonitorAlreadyRegisteredMessage
import unnamed.MonitoringSdk
import unnamed.NetworkEventListener
import unnamed.NetworkMonitoring
import unnamed.NoOpEventMapper
import unnamed.NoOpTracedRequestListener
import unnamed.OverrideConfigProvider
import unnamed.PushHandler
import unnamed.PushMessage
import unnamed.RateBasedSampler
import unnamed.RegionLanguage
import unnamed.RegisteredInstanceMessage
import unnamed.RemoteConfig
import unnamed.RumAlreadyEnabledMessage
import unnamed.RumFeature
import unnamed.RumFeatureRunnable
import unnamed.RumMonitor
import unnamed.RumMonitorRegistry
import unnamed.RumRawEvent
import unnamed.Scopes
import unnamed.SdkConfiguration
import unnamed.SdkLogger
import unnamed.SessionStateHandler
import unnamed.SessionStateTask
import unnamed.Site
import unnamed.StartRequestListener
import unnamed.TelemetryHandler
import unnamed.TraceHeaderType
import unnamed.TraceInjection
import unnamed.TraceSamplingInterceptor
import unnamed.TracingInterceptor
import unnamed.UnsupportedCoreMessage
import unnamed.VitalsFrequency

/**
 * Sets up monitoring, analytics, remote config and push handling once per process in onCreate.
 * Injected fields are first read after super.onCreate().
 */
class DoktorApplication : BaseApplication() {

    @Inject
    lateinit var languageService: ValueProvider<LanguageService>

    @Inject
    lateinit var doktorRegionLanguage: ValueProvider<RegionLanguage>

    @Inject
    lateinit var common: ValueProvider<Common>

    @Inject
    lateinit var doktorConfiguration: ValueProvider<DoktorConfiguration>

    @Inject
    lateinit var appsFlyerInitializer: ValueProvider<AppsFlyerInitializer>

    @Inject
    lateinit var sessionStateHandler: ValueProvider<SessionStateHandler>

    @Inject
    lateinit var languageInitialiser: ValueProvider<LanguageInitialiser>

    @Inject
    lateinit var analytics: Set<Analytics>

    @Inject
    lateinit var pushHandlers: Set<PushHandler>

    @Inject
    lateinit var facebookAnalytics: FacebookAnalytics

    @Inject
    lateinit var brazeAnalytics: BrazeAnalytics

    @Inject
    lateinit var appsFlyerAnalytics: AppsFlyerAnalytics

    @Inject
    lateinit var amplitudeAnalytics: AmplitudeAnalytics

    @Inject
    lateinit var dataDogStarer: DataDogStarter

    @Inject
    lateinit var commonAnalyticsPermissions: AnalyticsPermissions

    @Inject
    lateinit var doktorDebugOptionsStorage: DebugOptionsStorage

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
        val siteCore = SdkConfiguration.Core.copy(SdkConfiguration.DEFAULT_CORE, null, null, null, Site.EU1, 3838)
        // Every traced host is given both Datadog and W3C trace-context headers.
        val firstPartyHosts = HostSanitizer.validHosts("Network requests", tracedHosts)
            .associateWith { setOf(TraceHeaderType.DATADOG, TraceHeaderType.TRACECONTEXT) }
        val core = SdkConfiguration.Core.copy(siteCore, firstPartyHosts, null, null, null, 4091)
        val configuration = SdkConfiguration(
            core,
            "YOUR_DATADOG_CLIENT_TOKEN",
            "production",
            "",
            null,
            true,
            additionalConfig,
        )
        MonitoringSdk.verbosity = 4
        val context = dataDogStarter.context
        val registry = MonitoringSdk.registry
        // The presence check and the insert run under the registry lock, so only one default core
        // is stored. If one already exists, a warning is logged and the existing core keeps its
        // own configuration; the one built above is not applied.
        synchronized(registry) {
            if (registry.instances["_dd.sdk_core.default"] != null) {
                InternalLogger.Logging.log(
                    SdkLogger.INSTANCE,
                    InternalLogger.Level.WARN,
                    InternalLogger.Target.USER,
                    AlreadyInitializedMessage.INSTANCE,
                    null,
                    false,
                    56,
                )
            } else {
                val instanceId = MonitoringSdk.hashGenerator.generate("null/" + core.site.siteName)
                // A null hash means no core is created or registered, and the RUM and logs setup
                // further down then sees no usable default instance.
                if (instanceId == null) {
                    InternalLogger.Logging.log(
                        SdkLogger.INSTANCE,
                        InternalLogger.Level.ERROR,
                        InternalLogger.Target.USER,
                        InstanceNameErrorMessage.INSTANCE,
                        null,
                        false,
                        56,
                    )
                } else {
                    val coreInstance = CoreInstance(context, instanceId, "_dd.sdk_core.default")
                    coreInstance.initialize(configuration)
                    // Consent is granted right after initialize, before the core is stored in the
                    // registry.
                    coreInstance.coreFeature().consentProvider.grantConsent()
                    val instances = registry.instances
                    if (instances.containsKey("_dd.sdk_core.default")) {
                        InternalLogger.Logging.log(
                            registry.logger,
                            InternalLogger.Level.WARN,
                            InternalLogger.Target.USER,
                            RegisteredInstanceMessage("_dd.sdk_core.default", 0),
                            null,
                            false,
                            56,
                        )
                    } else {
                        instances["_dd.sdk_core.default"] = coreInstance
                    }
                }
            }
        }

        var rumConfiguration = RumFeature.Configuration.copy(
            RumFeature.Configuration.copy(
                RumFeature.Configuration.copy(
                    RumFeature.Configuration.copy(
                        RumFeature.Configuration.copy(
                            RumFeature.DEFAULT_CONFIGURATION, 0.0f, 0.0f, null, false, VitalsFrequency.RARE, 1835007,
                        ),
                        0.0f, 0.0f, null, false, null, 2097135,
                    ),
                    0.0f, 0.0f, null, false, null, 2097023,
                ),
                0.0f, 0.0f, null, true, null, 2064383,
            ),
            10.0f, 0.0f, null, false, null, 2097149,
        )
        rumConfiguration = RumFeature.Configuration.copy(
            rumConfiguration, 0.0f, 0.0f, DoktorRumEventMapper(), false, null, 2096127,
        )
        val configurationSampleRate =
            (rumConfiguration.additionalConfig["_dd.telemetry.configuration_sample_rate"] as? Number)?.toFloat()
        // The telemetry configuration rate is overridden only when additionalConfig holds a Number
        // under that key. A missing key or any other type leaves it unchanged; an Int 20 becomes
        // 20.0f.
        if (configurationSampleRate != null) {
            rumConfiguration = RumFeature.Configuration.copy(
                rumConfiguration, 0.0f, configurationSampleRate, null, false, null, 2097143,
            )
        }
        val sdkCore = MonitoringSdk.getInstance(null)
        // Each failed check logs and skips RUM entirely: a non-feature core, a blank application
        // id, or a RUM feature that is already registered. No monitor is created in those cases.
        if (sdkCore !is FeatureSdkCore) {
            val logger = (sdkCore as? InternalSdkCore)?.internalLogger() ?: InternalLogger.Companion.UNBOUND
            InternalLogger.Logging.log(
                logger,
                InternalLogger.Level.ERROR,
                InternalLogger.Target.USER,
                UnsupportedCoreMessage.INSTANCE,
                null,
                false,
                56,
            )
        } else if ("YOUR_DATADOG_RUM_APPLICATION_ID".isBlank()) {
            InternalLogger.Logging.log(
                sdkCore.internalLogger(),
                InternalLogger.Level.ERROR,
                InternalLogger.Target.USER,
                BlankApplicationIdMessage.INSTANCE,
                null,
                false,
                56,
            )
        } else if (sdkCore.getFeature("rum") != null) {
            InternalLogger.Logging.log(
                sdkCore.internalLogger(),
                InternalLogger.Level.WARN,
                InternalLogger.Target.USER,
                RumAlreadyEnabledMessage.INSTANCE,
                null,
                false,
                56,
            )
        } else {
            val internalCore = sdkCore as InternalSdkCore
            val rumFeature = RumFeature(internalCore, "YOUR_DATADOG_RUM_APPLICATION_ID", rumConfiguration)
            sdkCore.registerFeature(rumFeature)
            val sampleRate = rumFeature.sampleRate
            val dataWriter = rumFeature.dataWriter
            val handler = Handler(Looper.getMainLooper())
            val telemetryHandler = TelemetryHandler(
                sdkCore,
                RateBasedSampler(rumFeature.telemetrySampleRate),
                RateBasedSampler(rumFeature.telemetryConfigurationSampleRate),
            )
            val timeProvider = sdkCore.timeProvider()
            val executor = sdkCore.createExecutor("rum-pipeline")
            val monitor = RumMonitor(
                "YOUR_DATADOG_RUM_APPLICATION_ID",
                sdkCore,
                sampleRate,
                rumFeature.backgroundEventTracking,
                rumFeature.trackFrustrations,
                dataWriter,
                handler,
                telemetryHandler,
                timeProvider,
                rumFeature.cpuVitalMonitor,
                rumFeature.memoryVitalMonitor,
                rumFeature.frameRateVitalMonitor,
                rumFeature.sessionListener,
                executor,
            )
            // Reports the most recent ANR exit of the previous process as a fatal error.
            if (Build.VERSION.SDK_INT >= 30) {
                val activityManager = rumFeature.appContext.getSystemService("activity") as ActivityManager
                // With a null package, pid 0 and max 0, the call returns this package's recorded
                // exits, newest first. The first ANR match is therefore the latest one. A
                // RuntimeException is logged and treated as no ANR.
                val anrExitInfo = try {
                    activityManager.getHistoricalProcessExitReasons(null, 0, 0)
                        .firstOrNull { it.reason == ApplicationExitInfo.REASON_ANR }
                } catch (e: RuntimeException) {
                    InternalLogger.Logging.log(
                        internalCore.internalLogger(),
                        InternalLogger.Level.ERROR,
                        InternalLogger.Target.MAINTAINER,
                        ExitReasonsErrorMessage.INSTANCE,
                        e,
                        false,
                        48,
                    )
                    null
                }
                if (anrExitInfo != null) {
                    ExecutorHelper.submitSafely(
                        executor,
                        "Send fatal ANR",
                        internalCore.internalLogger(),
                        RumFeatureRunnable(rumFeature, 0, anrExitInfo),
                    )
                }
            }
            val monitors = RumMonitorRegistry.monitors
            synchronized(monitors) {
                // If a monitor is already registered for this core, it stays in place and the one
                // built above is dropped.
                if (monitors.containsKey(sdkCore)) {
                    InternalLogger.Logging.log(
                        internalCore.internalLogger(),
                        InternalLogger.Level.WARN,
                        InternalLogger.Target.USER,
                        MonitorAlreadyRegisteredMessage.INSTANCE,
                        null,
                        false,
                        56,
                    )
                } else {
                    monitors[sdkCore] = monitor
                }
            }
            val appInForeground = DdRumContentProvider.V == 100
            monitor.handleEvent(RumRawEvent.SdkInit(appInForeground))
        }
        // Attributes go to whatever monitor is registered for the default core, including one
        // registered before this method ran.
        val rumMonitor = RumMonitorRegistry.get(MonitoringSdk.getInstance(null))
        rumMonitor.addAttribute("sdk", "2.5.0-SNAPSHOT")
        rumMonitor.addAttribute("partner", dataDogStarter.context.packageName)
        val logEventMapper = NoOpEventMapper<LogEvent>()
        // This hard cast throws if the default instance is not an InternalSdkCore, for example
        // when the core setup above did not register one.
        val logsCore = MonitoringSdk.getInstance(null) as InternalSdkCore
        logsCore.registerFeature(LogsFeature(logsCore, null, logEventMapper))

        val amplitudePermitted = commonAnalyticsPermissions.isPermitted(amplitudeAnalytics.permission)
        val amplitude = amplitudeAnalytics
        val amplitudeClient = AmplitudeClient(AmplitudeConfiguration(amplitude.context))
        // The hook holds the same client that is then handed to amplitude, so shutdown acts on the
        // live instance.
        Runtime.getRuntime().addShutdownHook(AmplitudeShutdownHook(amplitudeClient))
        amplitude.client = amplitudeClient
        Coroutines.launch(Scopes.scopeOf(amplitude.scopeContext), null, null, AmplitudeStartTask(amplitude, null), 3)
        // The enabled state is applied after the start task is launched, not before it.
        amplitudeAnalytics.setEnabled(amplitudePermitted)
        disableBrazeIfNotPermitted()

        val defaultConfig = DefaultConfigProvider(ConfigKeySets.LOCAL_KEYS + ConfigSettings.REMOTE_KEYS)
        val localConfig = LocalConfigProvider(this, ConfigKeySets.STORED_KEYS)
        val overrideConfig = OverrideConfigProvider(
            FeatureFlags.TERTIARY_TOGGLE to true,
            FeatureFlags.QUATERNARY_TOGGLE to true,
            FeatureFlags.QUINARY_TOGGLE to true,
        )
        // The providers are added in a fixed order: defaults, then stored values, then fixed
        // overrides. The overrides supply true for the tertiary, quaternary and quinary toggles.
        RemoteConfig.providers.addAll(arrayOf<ConfigProvider>(defaultConfig, localConfig, overrideConfig))

        val appsFlyerKey = DoktorConfiguration.APPS_FLYER_KEY
        val commonModule = common.get()
        val configurationValue = doktorConfiguration.get()
        doktorDebugOptionsStorage.read(DebugOptionsStorage.Option.DEFAULT.key)
        val debugOption = DebugOptionsStorage.Option.DEFAULT.value
        val regionLanguage = doktorRegionLanguage.get()
        val language = languageService.get()
        val analyticsSet = analytics
        val traceSamplingInterceptors = setOf(TraceSamplingInterceptor(RateBasedSampler(10.0f)))
        val tracingInterceptors = setOf(
            TracingInterceptor(
                null,
                emptyMap<String, Any>(),
                NoOpTracedRequestListener(),
                null,
                RateBasedSampler(10.0f),
                TraceInjection.DEFAULT,
            ),
        )
        val networkMonitoring = NetworkMonitoring(
            traceSamplingInterceptors,
            tracingInterceptors,
            NetworkEventListener.Factory(),
        )
        Common.initialize(
            commonModule,
            this,
            configurationValue,
            debugOption,
            regionLanguage,
            language,
            analyticsSet,
            networkMonitoring,
        )

        // FeatureValues reads RemoteConfig on every call, so it relies on the providers being
        // added before any toggle is queried.
        FeatureToggles.provider = FeatureValues()
        // Handlers are tried in set order, and any stops at the first one that returns true, so
        // later handlers never see that message. With no handlers the result is false.
        commonModule.pushMessageHandler = { remoteMessage: PushMessage ->
            pushHandlers.any { it.handleMessage(remoteMessage) }
        }
        // Unlike messages, every handler receives each new token.
        commonModule.pushTokenHandler = { token: String ->
            pushHandlers.forEach { it.onNewToken(token) }
        }
        AppInitializer.initialize(this, 2)

        registerActivityLifecycleCallbacks(languageInitialiser.get())

        val appsFlyerPermitted = commonAnalyticsPermissions.isPermitted(appsFlyerAnalytics.permission)
        val initializer = appsFlyerInitializer.get()
        // Both branches initialise AppsFlyer the same way. They differ only in start: a
        // StartRequestListener is attached only when AppsFlyer is not permitted.
        if (appsFlyerPermitted) {
            val apiKey = appsFlyerKey.value
            // This must run after the providers are added above. The cast throws if the flag does
            // not resolve to a Boolean.
            val debugLog = RemoteConfig.get(FeatureFlags.APPS_FLYER_DEBUG_LOG) as Boolean
            val instance = AppsFlyerLib.getInstance()
            instance.setDebugLog(debugLog)
            instance.init(apiKey, initializer.conversionListener, this)
            instance.subscribeForDeepLink(DeepLinkHandler(0, initializer))
            instance.start(this)
        } else {
            val apiKey = appsFlyerKey.value
            val debugLog = RemoteConfig.get(FeatureFlags.APPS_FLYER_DEBUG_LOG) as Boolean
            val instance = AppsFlyerLib.getInstance()
            instance.setDebugLog(debugLog)
            instance.init(apiKey, initializer.conversionListener, this)
            instance.subscribeForDeepLink(DeepLinkHandler(0, initializer))
            instance.start(this, null, StartRequestListener(initializer))
        }

        val appsFlyer = appsFlyerAnalytics
        // A missing UID is sent as an empty string, so the identity update is launched in every
        // case.
        val appsFlyerId = appsFlyer.appsFlyerLib.getAppsFlyerUID(appsFlyer.context) ?: ""
        val identityService = appsFlyer.identityService
        Coroutines.launch(identityService.scope, null, null, AppsFlyerIdUpdate(identityService, appsFlyerId, null, null), 3)
        disableBrazeIfNotPermitted()

        facebookAnalytics.setEnabled(commonAnalyticsPermissions.isPermitted(facebookAnalytics.permission))

        val sessionState = sessionStateHandler.get()
        Coroutines.launch(Scopes.scopeOf(sessionState.scopeContext), null, null, SessionStateTask(sessionState, null), 3)
    }

    /**
     * Each call registers another lifecycle listener. Braze is disabled only when permission is
     * missing, and nothing here enables it again.
     */
    fun disableBrazeIfNotPermitted() {
        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener(true, true))
        if (!commonAnalyticsPermissions.isPermitted(brazeAnalytics.permission)) {
            Braze.disableSdk(this)
        }
    }

    class FeatureValues : FeatureTogglesProvider {
        /**
         * Each getter casts the raw config value and throws if the key resolves to null or to
         * another type.
         */
        override fun isPrimaryToggleOn(): Boolean = RemoteConfig.get(FeatureFlags.PRIMARY_TOGGLE) as Boolean

        override fun isSecondaryToggleOn(): Boolean = RemoteConfig.get(FeatureFlags.SECONDARY_TOGGLE) as Boolean

        /**
         * The value is narrowed through Long, so fractions are cut and large values wrap: a Double
         * 2.9 gives 2, and a Long 5_000_000_000 gives 705032704.
         */
        override fun integerSetting(): Int = (RemoteConfig.get(ConfigSettings.INTEGER_SETTING) as Number).toLong().toInt()

        override fun isTertiaryToggleOn(): Boolean = RemoteConfig.get(FeatureFlags.TERTIARY_TOGGLE) as Boolean

        override fun longSetting(): Long = (RemoteConfig.get(ConfigSettings.LONG_SETTING) as Number).toLong()
    }
}
