/*
 * A chat queue that is either hidden or visible; the visible case carries its conversation,
 * position and callback.
 */
package unnamed

import unnamed.QueueController.QueueCallback

sealed class QueueState {

    data object QueueNotVisble : QueueState()

    data class QueueVisible(
        val conversationId: String,
        val queuePosition: Int,
        val queueHandler: QueueCallback
    ) : QueueState()
}
