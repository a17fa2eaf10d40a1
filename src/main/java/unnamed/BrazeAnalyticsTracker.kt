/*
 * Implements Analytics on top of the Braze SDK: setUserId switches the Braze user, two chat events
 * and two account events become Braze custom events, screen tracking does nothing, and setEnabled
 * turns the SDK on or off for the stored context. Every call looks up the Braze instance from that
 * context instead of keeping one.
 */
package unnamed

import android.content.Context
import com.braze.Braze

class BrazeAnalyticsTracker(@JvmField val context: Context) : Analytics {
    public override val type: Analytics.Type = Analytics.Type.TRACKING

    public override fun trackEvent(name: String, properties: Map<String, Any?>) {
        throw NullPointerException()
    }

    public override fun setUserId(userId: String) {
        val braze: Braze = Braze.getInstance(context)
        braze.changeUser(userId)
    }

    public override fun trackScreen(screen: HomeSection) {
        // Screens are not tracked.
    }

    public override fun trackScreen(screen: Route3) {
        // Screens are not tracked.
    }

    /**
     * Only CallStarted and ConversationStarted are logged; every other chat event is ignored.
     */
    public override fun track(analyticsEvent: ChatTrackingEvent) {
        if (analyticsEvent is ChatTrackingEvent.CallStarted) {
            val braze: Braze = Braze.getInstance(context)
            braze.logCustomEvent("started_call")
        } else if (analyticsEvent is ChatTrackingEvent.ConversationStarted) {
            val braze2: Braze = Braze.getInstance(context)
            braze2.logCustomEvent("conversation_started")
        }
    }

    /**
     * Only successful sign-up and login are logged; other events are ignored.
     */
    public override fun trackEvent(analyticsEvent: AnalyticsEvent3) {
        if (analyticsEvent is Event.SignUpSucceeded) {
            val braze: Braze = Braze.getInstance(context)
            braze.logCustomEvent("completed_registration")
        } else if (analyticsEvent is Event.LoginSucceeded) {
            val braze2: Braze = Braze.getInstance(context)
            braze2.logCustomEvent("completed_login")
        }
    }

    public override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            Braze.enableSdk(context)
        } else {
            Braze.disableSdk(context)
        }
    }
}
