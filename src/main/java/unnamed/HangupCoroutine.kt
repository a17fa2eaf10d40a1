/*
 * Ends a call on the service by reporting it as declined, then cancels the notification and stops
 * the call whether the request succeeded or failed.
 */
package unnamed

import retrofit2.HttpException
import se.elnefen.carealot.internal.calls.service.CallAndroidService

suspend fun CallAndroidService.hangup(callId: String) {
    val response = settingsLazy.value.callService.endCall(callId, "declined")

    if (response is Result2.Success<*>) {
        conversationLazy.value.setMissedCall(null)
        conversationLazy.value.setEndCall(null)
        cancelNotification(55555551)
        this@hangup.stopCall()
    } else if (response is Result2.Failure) {
        val exception = response.error

        // Missed-call and end-call state is cleared on success and on an HTTP 409 failure, while
        // any other failure leaves it set.
        if (exception is HttpException && exception.code() == 409) {
            conversationLazy.value.setMissedCall(null)
            conversationLazy.value.setEndCall(null)
        }
        cancelNotification(55555551)
        this@hangup.stopCall()
    }

}
