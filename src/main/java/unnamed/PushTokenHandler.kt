package unnamed

import com.google.firebase.messaging.RemoteMessage

/**
 * Receives new push tokens and the push messages it may handle.
 */
interface PushTokenHandler {
    fun registerPushToken(token: String)

    fun canHandle(message: RemoteMessage): Boolean
}
