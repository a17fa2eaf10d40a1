/*
 * Turns a Conversation into the CarealotConversation shown in the chat list. Staff details fall
 * back to empty strings. The first non-system message counts as the latest, and the conversation
 * is unread when that message sits after the last-seen message in the list. The first journal
 * event becomes a note preview, and queue details are mapped only when present.
 */
package unnamed

import kotlinx.collections.immutable.toImmutableList

object ChatStateMapper {
    @JvmStatic
    fun toCarealotConversation(d: Conversation): CarealotConversation {
        val conversationId = d.id
        val doctor = d.staffProfile
        val doctorName = doctor?.displayName ?: ""
        val specialty  = doctor?.title ?: ""
        val doctorAvatar = doctor?.avatarUrl
        val categoryName = d.categoryName ?: ""
        val messages = d.messages
        val clinicMessages = messages.toImmutableList()
        // Journal, state, assignment, category and creation entries are left out so that only real
        // messages decide the unread state.
        val nonSystemMessages = clinicMessages
            .filter { it !is JournalEvent &&
                    it !is ConversationStateChange2 &&
                    it !is AssignmentChange &&
                    it !is CategoryMessage &&
                    it !is ConversationCreatedMessage
            }

        // An empty filtered list leaves this null, which makes unread false.
        val latestMessage = nonSystemMessages.firstOrNull()
        // If lastSeenId matches no message, indexOfFirst gives -1, so any latest message counts as
        // unread; a latest message at index 2 against a last-seen index of 0 is also unread.
        val latestOutboundIndex = d.lastSeenId
            .let { id -> clinicMessages.indexOfFirst{ it.id == id }  }
        // Comparing with true turns a null result, meaning no latest message, into false.
        val hasUnreadMessages = latestMessage?.let {
            messages.indexOf(
                it
            ) > latestOutboundIndex
        } == true

        val journalMessage = messages
            .filterIsInstance<JournalEvent>()
            .firstOrNull()
        val notePreview = journalMessage
            ?.let{ LogHelper.toNote(it) }

        // Built only when queue data exists; the same null check sets isWaitingInQueue.
        val queue = d.queueInfo?.let{
            QueueInfo(
                position = it.queuePosition,
                minimumTime = it.waitTimeMin,
                maximumTime = it.waitTimeMax,
                timeIndication = it.queueName,
                postponedUntil = it.postponedUntil,
                hasConfigurableText = !it.configurableQueueTranslations.isNullOrEmpty()
            )
        }

        return CarealotConversation(
            id = conversationId,
            created = d.createdDate,
            profileId =  d.profileId,
            journalNote = notePreview,
            staffAvatarUrl = doctorAvatar,
            staffName = doctorName,
            staffTitle = specialty,
            categoryId = d.categoryId,
            state = d.state,
            categoryName = categoryName,
            unread = hasUnreadMessages,
            closedTime = d.closedTime,
            isWaitingInQueue = d.queueInfo != null,
            queueInfo = queue,
            patientId = d.patientId,
            staffProfileId = doctor?.id,
            customerMetadata = d.customerMetadata,
            language = d.metadata?.language
        )
    }
}
