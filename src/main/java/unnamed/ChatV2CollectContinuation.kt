/*
 * Only when lotsOfsNeeded is true does it load the conversation's timestamped messages and pass
 * them to splitParagraphs along with the channel.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ReactiveStore.collectChatV2(
    channel: FlowCollector<Any?>,
    conversationId: String,
    lotsOfsNeeded: Boolean
) {
    if (lotsOfsNeeded) {
        val messages = getMessagesWithTimestamp(conversationId, lotsOfsNeeded)
        splitParagraphs(channel, messages)
    }
}
