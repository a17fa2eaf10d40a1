/*
 * Wires up app startup. An ApplicationSetup instance holds injected collaborators and
 * configuration set after construction, and the companion init fills that state and starts the
 * libraries in a fixed order. init plants Timber trees, enables Crashlytics, records region and
 * validation settings, and initialises WorkManager with the injected worker factory. It then
 * initialises the Carealot SDK with a config adjusted for the photo picker and an analytics
 * fan-out, and installs the merged HTTP options. Last, it notifies lifecycle listeners, launches a
 * collector and the logout use case on their dispatchers, and registers a process lifecycle
 * observer; workerFactory, carealotHttpNetworkInterceptors and applicationInitialiser must be
 * assigned before init runs.
 */
package unnamed

import coil.ImageLoader
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import se.elnefen.main.DoktorMainActivity
import se.elnefen.util.Region
import timber.log.Timber
import java.util.Optional
import javax.inject.Provider
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Eight constructor arguments are kept as public vals (logoutUseCase and the Field-suffixed
 * properties) so the static init can reach them through the instance; each Provider is resolved
 * only when init calls get().
 */
class ApplicationSetup(
    debugFeatureValueProvider: DebugFeatureValueProvider,
    commonLogoutUseCase: Provider<CommonLogoutUseCase>,
    debugOptionsStorage: DebugOptionsStorage,
    carealotLogger: Optional<CarealotLogger>,
    imageLoader: ImageLoader,
    commonTrees: Provider<Set<@JvmSuppressWildcards Timber.Tree>>,
    mainDispatcher: CoroutineDispatcher,
    ioDispatcher: CoroutineDispatcher,
    context: Context,
) : CommonConfig {
    /**
     * Read by init after the SDK and HTTP options are set up; every listener in
     * applicationLifecycleListeners gets onCreate there.
     */
    override lateinit var applicationInitialiser: Provider<ApplicationInitialiser>

    lateinit var injectedService: Provider<InjectedService>

    lateinit var workerFactory: MapWorkerFactory

    lateinit var carealotHttpNetworkInterceptors: Provider<Set<@JvmSuppressWildcards Interceptor>>

    lateinit var profileValidation: ProfileValidator
    /**
     * init assigns an empty list here.
     */
    lateinit var supportedRegions: List<Region>
    lateinit var regionLanguage: RegionLanguage
    lateinit var carealotLanguage: CarealotLanguage
    /**
     * Null until init stores the code of Region.se.
     */
    var regionCode: String? = null
    lateinit var manifestUrl: String

    /**
     * Recomputed on every read: the first AppLanguage entry whose isCurrent() is true, or SWEDISH
     * when none is.
     */
    override val language: AppLanguage
        get() = AppLanguage.entries.firstOrNull { it.isCurrent() } ?: AppLanguage.SWEDISH

    val logoutUseCase = commonLogoutUseCase
    val debugOptionsStorageField = debugOptionsStorage
    val carealotLoggerField = carealotLogger
    val imageLoaderField = imageLoader
    val commonTreesField = commonTrees
    val mainDispatcherField = mainDispatcher
    val ioDispatcherField = ioDispatcher
    val contextField = context

    /**
     * Backed by a conflated channel, so only the latest undelivered event is buffered, and
     * receiveAsFlow hands each event to a single collector.
     */
    val events: Flow<FeatureEvent> = Channel<FeatureEvent>(Channel.CONFLATED).receiveAsFlow()

    var pushTokenHandler: (String) -> Unit = {}
    /**
     * Until replaced, tokens are ignored and every message is accepted by returning true.
     */
    var pushMessageHandler: (RemoteMessage) -> Boolean = { true }

    companion object {
        @JvmStatic
        fun init(
            setup: ApplicationSetup,
            application: Application,
            carealotConfig: DoktorConfiguration,
            manifestUrl: String,
            regionLanguage: RegionLanguage,
            carealotLanguage: LanguageService,
            analytics: Set<@JvmSuppressWildcards Analytics>,
            carealotNetworkHttpOptions: CarealotHttpNetworkOptions,
        ) {
            val region = Region.se
            val profileValidation = ProfileValidation()
            val supportedRegions = emptyList<Region>()

            setup.manifestUrl = manifestUrl
            setup.carealotLanguage = carealotLanguage
            // Trees are planted first so the Timber.d below and all later logging reach them.
            Timber.plant(*setup.commonTreesField.get().toTypedArray())
            setup.regionLanguage = regionLanguage

            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
            FirebaseCrashlytics.getInstance().setCustomKeys { }
            Timber.d("Firebase Crashlytics enabled = true")

            setup.regionCode = region.code
            setup.profileValidation = profileValidation
            setup.supportedRegions = supportedRegions

            Carealot.setFeatureTogglesProvider(AppFeatureTogglesProvider())

            // Reads the lateinit workerFactory, so it must be assigned before init or this throws
            // UninitializedPropertyAccessException.
            WorkManager.initialize(
                setup.contextField,
                Configuration.Builder().setWorkerFactory(setup.workerFactory).build(),
            )

            // CONFIG_FLAG is the photo picker toggle. The cast throws ClassCastException if its
            // value is not a Boolean.
            val config = carealotConfig.toCarealotConfig()
                .copy(isPhotoPickerEnabled = FeatureFlags.get(CarealotFeature.CONFIG_FLAG) as Boolean)

            // An empty logger Optional is passed on as null.
            CarealotSdk.initialise(
                application = application,
                carealotConfig = config,
                mainActivityClass = DoktorMainActivity::class.java,
                analytics = AnalyticsFanout(analytics),
                logger = setup.carealotLoggerField.orElse(null),
            )

            // The injected interceptors are appended after those already in the passed options;
            // the merged options go into debugOptionsStorage, which then becomes the SDK's options
            // provider.
            val networkOptions = carealotNetworkHttpOptions.copy(
                networkInterceptors = carealotNetworkHttpOptions.networkInterceptors +
                    setup.carealotHttpNetworkInterceptors.get(),
            )
            val optionsStorage = setup.debugOptionsStorageField
            optionsStorage.httpOptions = networkOptions
            Carealot.component().httpOptionsHolder().optionsProvider = optionsStorage

            setup.applicationInitialiser.get().applicationLifecycleListeners
                .forEach { listener -> listener.onCreate() }

            CoroutineScope(setup.mainDispatcherField).launch {
                setup.events.collect { }
            }

            // Runs the logout use case once per init call, on the IO dispatcher instead of the
            // caller's thread.
            CoroutineScope(setup.ioDispatcherField).launch {
                setup.logoutUseCase.get().invoke()
            }

            ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationLifecycleObserver(setup))
        }
    }

    /**
     * Forwards each SDK analytics call to every tracker in the set, with trackEvent mapped to each
     * tracker's track; an empty set turns both calls into no-ops.
     */
    class AnalyticsFanout(
        analytics: Set<Analytics>,
    ) : CarealotAnalytics {
        val analyticsTrackers: Set<Analytics> = analytics

        override fun trackScreen(
            screen: HomeSection,
        ) {
            analyticsTrackers.forEach { it.trackScreen(screen = screen) }
        }

        override fun trackEvent(
            event: ChatTrackingEvent,
        ) {
            analyticsTrackers.forEach { it.track(event = event) }
        }
    }

    /**
     * Kinds of event carried by events: a changed feature value, a web URL to open, or a deep-link
     * intent.
     */
    sealed class FeatureEvent {
        data class OnFeatureValueChanged(val feature: FeatureValue<*>) : FeatureEvent()
        data class OpenWebViewUrl(val url: String) : FeatureEvent()
        data class OpenDeeplink(val intent: Intent) : FeatureEvent()
    }

    interface RegionLanguage {
        fun code(): String
    }
}

/**
 * Watches the process lifecycle for the application setup.
 */
class ApplicationLifecycleObserver(val setup: ApplicationSetup) : DefaultLifecycleObserver
