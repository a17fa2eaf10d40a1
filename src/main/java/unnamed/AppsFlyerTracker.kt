/*
 * Sends selected app events to the shared AppsFlyer instance and links the AppsFlyer device UID to
 * a user. Chat events and typed events map to fixed AppsFlyer event names, and unmatched events
 * are dropped. Screen tracking does nothing, and enabling works by switching AppsFlyer's user
 * anonymization.
 */
package unnamed

import android.content.Context
import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.launch

class AppsFlyerTracker(
    val context: Context,
    val gdprReporter: GdprReporter,
) : Analytics {

    val appsFlyer: AppsFlyerLib = AppsFlyerLib.getInstance()
    /**
     * Null until the first setEnabled call, so that first call always reaches AppsFlyer, and later
     * calls with the same value are skipped.
     */
    private var enabled: Boolean? = null

    override val type = Analytics.Type.TRACKING

    override fun setEnabled(enabled: Boolean) {
        if (this.enabled == enabled) return
        // Disabling works by anonymizing the user in AppsFlyer.
        appsFlyer.anonymizeUser(!enabled)
        this.enabled = enabled
    }

    fun logAnalyticsEvent(eventName: String) {
        appsFlyer.logEvent(context, eventName, null)
    }

    override fun trackScreen(screen: Route3) {}

    override fun trackScreen(screen: HomeSection) {}

    override fun track(event: ChatTrackingEvent) {
        // Only three chat events are forwarded; CategoryPressed sends its value as a Long under
        // the category key.
        when (event) {
            is ChatTrackingEvent.CategoryPressed -> appsFlyer.logEvent(
                context,
                "af_create_conversation",
                mapOf("category" to event.value.toLong())
            )
            is ChatTrackingEvent.CallStarted -> logAnalyticsEvent("started_call")
            is ChatTrackingEvent.IncomingCallAnswered -> logAnalyticsEvent(
                "af_did_answer_call"
            )
            else -> {}
        }
    }

    override fun trackEvent(name: String, properties: Map<String, Any?>) {
        throw NullPointerException()
    }

    override fun trackEvent(event: AnalyticsEvent3) {
        when(event){
            is AbsenceEvent -> logAnalyticsEvent((event as Event.AbsenceClicked).eventName)
            is Event.LoginSucceeded -> logAnalyticsEvent("af_login")
            is PatientListingEvent -> logAnalyticsEvent("af_patient_listing")
            is Event.SignUpSucceeded -> logAnalyticsEvent("af_complete_registration")
        }
    }

    override fun setUserId(userId: String) {
        // A missing UID is sent as an empty string.
        val appsflyerId = appsFlyer.getAppsFlyerUID(context).orEmpty()
        // The report runs on the reporter's own scope, so setUserId returns before it finishes.
        gdprReporter.scope.launch {
            gdprReporter.reportData(
                deviceId = appsflyerId,
                parentId = userId
            )
        }
    }
}
