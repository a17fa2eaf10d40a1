/*
 * Configures Braze when constructed, then asks Firebase for the current messaging token and stores
 * it on the Braze instance. Later tokens from onNewToken take the same registerPushToken path.
 * canHandle offers each incoming message to Braze and reports whether Braze handled it.
 */
package unnamed

import android.content.Context
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage

internal class BrazePushRegistrar(private val context: Context) : PushTokenHandler, ListenerCallback {

    /**
     * Configuration runs before the token request, so the instance fetched on registration is
     * already set up.
     */
    init {
        initBraze()
        initBrazePushSubscription()
    }

    private fun initBraze() = with(BrazeConfig.Builder()) {
        setApiKey("YOUR_BRAZE_API_KEY")
        Braze.configure(context, build())
    }

    private fun initBrazePushSubscription() {
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token ->
                registerPushToken(token)
            }
    }

    // A new token that the app's push fan-out hands on goes to Braze too.
    override fun onNewToken(token: String) = registerPushToken(token)

    override fun registerPushToken(token: String) {
        val instance = Braze.getInstance(context)
        instance.registeredPushToken = token
    }

    override fun canHandle(message: RemoteMessage): Boolean {
        return BrazeFirebaseMessagingService.handleBrazeRemoteMessage(context, message)
    }
}
