package unnamed

import android.app.Activity
import android.app.Application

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
