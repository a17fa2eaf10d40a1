package unnamed

import android.telecom.DisconnectCause
import kotlinx.coroutines.delay

/**
 * Waits 60 seconds (60 * 1000 ms), then passes "no_connect" for this conversation before
 * ending this connection.
 */
internal suspend fun BaseCallConnection.cancelCallIfConnectingTooLong() {
    delay(60 * 1000)
    callStatusService.callService.endCall(conversationId, "no_connect")
    Logger.logErrorMessage("cancelling Call, trying to connect was too long")

    setDisconnected(DisconnectCause(DisconnectCause.ERROR))
    destroy()
}
