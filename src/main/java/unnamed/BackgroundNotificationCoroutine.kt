/*
 * Starts the ongoing-call notification for a conversation and disables the user callback first
 * when the configured call filter matches the conversation's customer metadata.
 */
package unnamed

import se.elnefen.carealot.internal.calls.service.OnGoingCallNotification
import se.elnefen.carealot.internal.push.PushMessageHandler

private suspend fun PushMessageHandler.backgroundNotification(conversationId: ConversationId) {
	val callFilter = config.config.callFilter
	val shouldDisableUserCallbackFirst = if (callFilter == null) {
		false
	} else {

		val repository = conversationRepository.value
		// A failed lookup gives null metadata, which is still passed to the filter.
		val conversation = when (val result = repository.getConversation(conversationId.value)) {
			is Result2.Failure -> null
			is Result2.Success -> result.value
		}

		val metadata = conversation?.customerMetadata
		callFilter.matches(metadata)
	}

	OnGoingCallNotification.starter.start(context, conversationId.value, shouldDisableUserCallbackFirst)
}
