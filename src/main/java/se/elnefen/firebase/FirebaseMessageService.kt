/*
 * Routes Firebase push messages and token refreshes to the client setup and the carealot API, and
 * records email verification from the push type. All three lateinit fields must be assigned before
 * any callback runs.
 */
package se.elnefen.firebase

import com.google.firebase.messaging.RemoteMessage
import unnamed.ApplicationSetup
import unnamed.CarealotApi
import unnamed.DataStorage
import unnamed.InjectableMessageService
import unnamed.Logger
import unnamed.PushType
import unnamed.MiscUtils

class FirebaseMessageService : InjectableMessageService() {

    lateinit var commonConfig: ApplicationSetup
    lateinit var carealot: CarealotApi
    lateinit var commonDataStorage: DataStorage

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        when {
            // The first handler returning true wins, so carealot sees the message only if the
            // client setup declines it; if both decline, nothing is logged.
            commonConfig.pushMessageHandler(remoteMessage) -> {
                Logger.info("Push message handled by client")
            }
            carealot.handlePushMessage(remoteMessage) -> {
                Logger.info("Push message handled by CareSdk")
            }
        }

        // Runs whether or not either handler took the message.
        when (MiscUtils.findByPushType(remoteMessage)) {
            PushType.EMAIL_VERIFIED -> {
                commonDataStorage.setEmailVerified(true)
            }
            else -> { }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        carealot.updatePushToken(token)
        commonConfig.pushTokenHandler(token)
    }

 }
