package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import se.elnefen.carealot.CarealotCallActivity

/**
 * The chat SDK's start: what the app hands it once, from Application.onCreate. Each call of
 * initialise replaces what an earlier call gave.
 */
object CarealotSdk {
    var application: Application? = null
        private set
    var carealotConfig: CarealotConfig? = null
        private set
    var mainActivityClass: Class<out Activity>? = null
        private set
    var analytics: CarealotAnalytics? = null
        private set
    var logger: CarealotLogger? = null
        private set

    fun initialise(
        application: Application,
        carealotConfig: CarealotConfig,
        mainActivityClass: Class<out Activity>,
        analytics: CarealotAnalytics,
        logger: CarealotLogger?,
    ) {
        this.application = application
        this.carealotConfig = carealotConfig
        this.mainActivityClass = mainActivityClass
        this.analytics = analytics
        this.logger = logger

        // CarealotImpl reads these once, when its instance is first built.
        CarealotImpl.mutableContext = application
        CarealotImpl.mutableCarealotConfig = carealotConfig
        CarealotImpl.mutableMainActivityClass = mainActivityClass
        CarealotImpl.mutableCallActivityIntent = Intent(application, CarealotCallActivity::class.java)
        CarealotImpl.mutableCallParentActivityIntent = Intent(application, mainActivityClass)
        CarealotImpl.config_appConfig = analytics
        CarealotImpl.logger = logger ?: NoOpCarealotLogger

        // A later call replaces the container an earlier call started. The same container is the
        // global one (CarealotImpl, the call services) and the SDK's own (ChatKoinContext).
        stopKoin()
        ChatKoinContext.startKoin(
            startKoin {
                androidContext(application)
                modules(AppModules2.modules)
            },
        )
        // The session then follows the app's lifecycle: each start prepares the SDK's login state.
        ChatKoinContext.get().get<SessionService>().init(application)
        // The stored push token is subscribed at each start, not only when Firebase hands out a new one.
        CoroutineScope(ChatKoinContext.get().get<CoroutineDispatcher>(named("IO_DISPATCHER"))).launch {
            PushInitFirebaseCoroutine(CarealotImpl.instance.pushHandler)
        }
    }
}

/**
 * The app's configuration as the chat SDK takes it. The SDK's API, its socket and the downtime
 * file are on the server the doktor.api.url setting names (CarealotConfig); the app sets the photo
 * picker from its toggle. The other values are the app's plain choices: no setting names them.
 */
fun DoktorConfiguration.toCarealotConfig(): CarealotConfig = CarealotConfig(
    zoneUrl = "localhost",
    maintenanceJsonUrl = System.getProperty("doktor.api.url", "http://localhost:8080/") + "downtime.json",
    isPostponedTimeEditable = true,
    queueConfig = HostQueueConfig(),
    canPatientStartCall = true,
    canPatientSendMessageWhenInQueue = true,
    widgetLevel = 1,
    language = LanguageService(),
    isInitialsEnabled = false,
    isPhotoPickerEnabled = false,
    showCompletedCallInChat = true,
    customThemeProvider = null,
    bookingInformationProvider = object : BookingInformationProvider {},
    legacy = CarealotConfig.Legacy(),
)

/**
 * The app's queue settings: the last queue name or assigned staff the chat handed it. The queue
 * card shows how many people wait in every queue.
 */
private class HostQueueConfig : QueueConfig {
    var value: String = ""
        private set

    override fun update(value: String) {
        this.value = value
    }

    override fun isEnabledFor(customerMetadata: JsonObject?): Boolean = true
}
