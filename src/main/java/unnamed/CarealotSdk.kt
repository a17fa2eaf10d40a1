package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import se.elnefen.carealot.CarealotCallActivity

/**
 * The chat SDK's start: what the app hands it once, from Application.onCreate. Each call of
 * initialise replaces what an earlier call gave.
 */
object CarealotSdk {
    var application: Application? = null
        private set
    var carealotConfig: Config? = null
        private set
    var mainActivityClass: Class<out Activity>? = null
        private set
    var analytics: CarealotAnalytics? = null
        private set
    var logger: CarealotLogger? = null
        private set

    fun initialise(
        application: Application,
        carealotConfig: Config,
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
        CarealotImpl.mutableMainActivityClass = mainActivityClass
        CarealotImpl.mutableCallActivityIntent = Intent(application, CarealotCallActivity::class.java)
        CarealotImpl.mutableCallParentActivityIntent = Intent(application, mainActivityClass)
        CarealotImpl.config_appConfig = analytics
        if (logger != null) {
            CarealotImpl.logger = logger
        }

        // A later call replaces the container an earlier call started. The same container is the
        // global one (CarealotImpl, the call services) and the SDK's own (ChatKoinContext).
        stopKoin()
        val koinApplication = startKoin {
            androidContext(application)
            modules(
                carealotSdkModule,
                DiModule2.appModule,
                NetworkModules.module,
                DataModules.dataModule,
                serviceModule,
                networkModule,
                messagingModule,
                actionsModule,
                diModule,
                HandlerModules.modules,
                viewModelModule,
                viewModelsModule,
                ContextDefinition,
                CallStateDefinition,
            )
            modules(AppModules2.modules)
        }
        ChatKoinContext.startKoin(koinApplication)
    }

    /**
     * The SDK's start-up configuration; configFlag is set from CarealotFeature.CONFIG_FLAG.
     */
    data class Config(val configFlag: Boolean = false)
}

/**
 * The app's configuration as the chat SDK takes it.
 */
fun DoktorConfiguration.toCarealotConfig(): CarealotSdk.Config = CarealotSdk.Config()
