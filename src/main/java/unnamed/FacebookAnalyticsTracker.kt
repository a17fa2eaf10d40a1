/*
 * Sends analytics to the Facebook SDK. The typed trackEvent logs the registration-complete event
 * only for Event.SignUpSucceeded and ignores every other event. setEnabled switches the SDK's
 * automatic app-event logging, and when enabling it also activates the app with the SDK's stored
 * application context and id.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger

/**
 * Facebook analytics tracker.
 */

class FacebookAnalyticsTracker(context: Context) : Analytics {
    override val type = Analytics.Type.TRACKING

    /**
     * Created once at construction from the given context.
     */
    val logger: AppEventsLogger = AppEventsLogger.newLogger(context)

    override fun setUserId(userId: String) {
    }

    override fun trackScreen(screen: HomeSection) {
    }

    override fun trackEvent(event: AnalyticsEvent3) {
        when (event) {
            is Event.SignUpSucceeded -> logger.logEvent("fb_mobile_complete_registration")
            else -> {}
        }
    }

    override fun trackEvent(name: String, properties: Map<String, Any?>) {
        throw NullPointerException()
    }

    override fun track(event: ChatTrackingEvent) {
    }

    override fun setEnabled(enabled: Boolean) {
        FacebookSdk.setAutoLogAppEventsEnabled(enabled)
        if (enabled) {
            // activateApp takes an Application, so the SDK's application context is cast to one.
            val application = FacebookSdk.getApplicationContext() as Application
            AppEventsLogger.activateApp(application, FacebookSdk.getApplicationId())
        }
    }

    override fun trackScreen(screen: Route3) {
    }
}
