/*
 * Decides whether a pushed call counts as a first call by first advice. Then, depending on whether
 * the logger is enabled, it either reports the call or starts the call service and its
 * ongoing-call notification.
 */
package unnamed

import se.elnefen.carealot.internal.calls.service.CallAndroidService
import se.elnefen.carealot.internal.calls.service.OnGoingCallNotification
import se.elnefen.carealot.internal.push.PushMessageService

suspend fun PushMessageService.pushNotificationCoroutine(notificationData: Timestamped) {
    val isFirstCallByFirstAdvice =
        getConfig().callConfig.isFirstCallByFirstAdvice?.let { isFirstCallByFirstAdvice ->
            val result = when (val response = conversationRepository.value.getConversation(notificationData.tag)) {
                is Result2.Failure -> null
                is Result2.Success -> response.value
            }
            // A failed conversation lookup passes null metadata to matches, and a missing config
            // rule makes the flag false.
            isFirstCallByFirstAdvice.matches(result?.customerMetadata)
        } ?: false
    if (CarealotImpl.logger.isEnabled()) {
        // Requires notificationData to be a CallStateNotification with a non-null phone number;
        // otherwise the cast or the !! throws.
        callReporter.value.reportCall(
            (notificationData as CallStateNotification).callState.phoneNumber!!,
            notificationData.tag,
            isFirstCallByFirstAdvice
        )
    } else {
        CallAndroidService.startService(
            context, notificationData.tag
        )

        OnGoingCallNotification.startNotification(
            context,
            notificationData.tag,
            isFirstCallByFirstAdvice
        )
    }
}
