/*
 * Keeps one conversation's queue state in step with a single status message in the message store
 * and with queue visibility in the conversation service. updateWith replaces the state from a
 * conversation. While the queue is shown, sendQueueRequest either shows the queue, resetting the
 * status message's times, or removes that message and hides the queue. setPostponedTimes writes
 * times into the status message and may start showing first. onUpdateQueue runs after every send.
 */
package unnamed

import java.time.ZonedDateTime
import kotlinx.serialization.json.JsonObject
import unnamed.CommonUtils.logDebug
import unnamed.CommonUtils.logErrorMessage
import se.elnefen.carealot.internal.data.models.chat.QueueInfoInput

class QueueController(
    val conversationId: String,
    val conversationService: ConversationService,
    val messages: MessageStore,
    val onUpdateQueue: () -> Unit,
) {
    var queueShown = false
    var isSending = false
    var timesSet = false
    var autoShowQueue = false

    var state = QueueInternalState()

    fun startShowQueue() {
        logDebug("QueueController startShowQueue, state=$state")

        queueShown = true

        sendQueueRequest()
    }

    fun sendQueueRequest() {
        // The queue is shown only when not sending, queue info exists, and the position is
        // non-zero or the queue is active. For example, position 0 on an inactive queue takes the
        // hide branch.
        if ((!isSending && state.queueInfo != null && (state.queueInfo?.queuePosition != 0 || isQueueActive(
                state.queueInfo!!
            )))
        ) {
            // Showing clears the postponed times, creating the status message if there is none.
            storePostponedTimes(emptyList(), preserved = false)
            conversationService.updateQueueState(
                QueueState.QueueVisible(
                    conversationId,
                    state.queueInfo!!.queuePosition,
                    QueueCallback()
                )
            )
        } else {
            // Remove the status message, if there is one, and hide the queue
            val statusMessage = messages.findFirstStatus()
            if (statusMessage != null) {
                messages.removeMessage(statusMessage)
            }

            conversationService.updateQueueState(QueueState.QueueNotVisble)
        }

        onUpdateQueue()
    }

    fun storePostponedTimes(times: List<String>, preserved: Boolean) {
        // A malformed string makes parse throw before the message store is touched.
        val formattedTimes = times.map { ZonedDateTime.parse(it) }

        val statusMessage = messages.findFirstStatus()
        if (statusMessage == null) {
            // A new status message is dated one year from now and requires queue info, or it
            // throws.
            messages.addMessage(QueueInfoModel(
                conversationId,
                ZonedDateTime.now().plusYears(1),
                "",
                state.queueInfo
                    ?: throw IllegalStateException("queueInfo is null, should be impossible"),
                null,
                formattedTimes,
                preserved,
                state.customerMetadata,
                state.assignedRole,
                state.conversationLanguage,
            ))
        } else {
            val index = messages.messages.indexOf(statusMessage)
            val queueInfo = state.queueInfo
                ?: throw IllegalStateException("queueInfo is null, should be impossible")
            // The existing message keeps its conversation, creation data and language
            val current = messages.messages[index] as QueueInfoModel
            // Replaces the message in place at the same index.
            messages.updateMessage(
                index,
                QueueInfoModel(
                    current.conversationId,
                    current.created,
                    current.createdBy,
                    queueInfo,
                    null,
                    formattedTimes,
                    preserved,
                    state.customerMetadata,
                    state.assignedRole,
                    current.conversationLanguage,
                )
            )
        }
    }

    /**
     * Set postponed times to be shown in the next queue model
     */
    fun setPostponedTimes(times: List<String>, preserved: Boolean) {
        // Auto-show runs first and stores empty times; the store below then overwrites them with
        // the given times.
        if (!queueShown && autoShowQueue) {
            startShowQueue()
        }

        timesSet = true

        // Without queue info only an error is logged, though timesSet is still set.
        if (state.queueInfo === null) {
            logErrorMessage("queueInfo shouldn't be null")
        } else {
            storePostponedTimes(times, preserved)
        }
    }

    fun clearPostponedTimes() = setPostponedTimes(emptyList(), false)

    fun updateWith(conversation: Conversation) {
        val newState = QueueInternalState(
            conversation.queueInfo,
            conversation.customerMetadata,
            conversation.staffProfile?.role,
            conversation.metadata?.region
        )

        // The early return needs both an unchanged state and a missing or inactive queue. An
        // active queue re-sends even when the state is equal.
        if (newState == state && (state.queueInfo === null || !isQueueActive(state.queueInfo!!))) {
            // Nothing to do
            return
        }

        logDebug("QueueController updateWith, state=$newState")

        // State is stored even while hidden, so a later startShowQueue uses it.
        state = newState

        // If we have a queue shown, update it
        if (queueShown) {
            sendQueueRequest()
        }
    }

    /**
     * Data-class equality drives the change check in updateWith.
     */
    data class QueueInternalState(
        val queueInfo: QueueInfoInput? = null,
        val customerMetadata: JsonObject? = null,
        val assignedRole: AssignmentState? = null,
        val conversationLanguage: String? = null,
    )

    class QueueCallback : QueueStateCallback
}
