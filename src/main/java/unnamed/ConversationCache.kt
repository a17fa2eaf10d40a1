package unnamed

import se.elnefen.carealot.internal.data.models.StaffProfile
import se.elnefen.carealot.internal.data.models.chat.QueueInfoInput

/**
 * The conversations the chat store holds, by id. Callers that read and then write an entry lock
 * this object; each setter here replaces the entry with an updated copy under the same lock and
 * leaves a missing conversation missing.
 */
class ConversationCache {
    val conversations = LinkedHashMap<String, Conversation>()

    /** The same map as [conversations]; cleared on logout. */
    val items: MutableMap<String, Conversation>
        get() = conversations

    @Synchronized
    operator fun get(conversationId: String): Conversation? = conversations[conversationId]

    fun getConversation(conversationId: String): Conversation? = get(conversationId)

    @Synchronized
    fun getLastSeenId(conversationId: String): Int? = conversations[conversationId]?.lastSeenId

    @Synchronized
    fun all(): List<Conversation> = conversations.values.toList()

    @Synchronized
    fun setConversation(conversation: Conversation) {
        conversations[conversation.id] = conversation
    }

    fun setCallPhase(conversationId: String, callState: CallState2) =
        update(conversationId) { it.copy(callState = callState) }

    fun setQueue(conversationId: String, queueInfo: QueueInfoInput?) =
        update(conversationId) { it.copy(queueInfo = queueInfo) }

    fun setAssignment(conversationId: String, staffProfile: StaffProfile?) =
        update(conversationId) { it.copy(staffProfile = staffProfile) }

    fun setState(conversationId: String, state: ConversationState) =
        update(conversationId) { it.copy(state = state) }

    fun setProfile(conversationId: String, profileId: String?) =
        update(conversationId) { it.copy(profileId = profileId) }

    fun prepend(conversationId: String, message: Message2) =
        update(conversationId) { it.copy(messages = listOf(message) + it.messages) }

    fun append(conversationId: String, message: Message2) =
        update(conversationId) { it.copy(messages = it.messages + message) }

    @Synchronized
    private fun update(conversationId: String, change: (Conversation) -> Conversation) {
        conversations[conversationId]?.let { conversations[conversationId] = change(it) }
    }
}
