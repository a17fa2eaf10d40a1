/*
 * Folds rating messages into rating-widget entries of a mutable chat list and reports each insert,
 * replace and removal to an optional listener. A view-rating message scans the list for its own
 * widget or its parent's widget, and a rating message scans for the widget it updates. In both
 * scans, any other widget passed on the way is removed. Both kinds return true; every other
 * message type returns false.
 */
package unnamed

/**
 * Merges [ViewRatingMessage] and [Rating] messages into [RatingWidgetModel]s,
 * grouped by ticket id.
 */
class MessageListMerger : MatchPredicate {

    /**
     * Returns true for both rating kinds even when nothing was added or changed, so true means
     * "handled", not "modified".
     */
    override fun matches(
        message: ChatMessageState,
        messageList: ArrayList<ChatMessageState>,
        listener: MessageListener3?
    ): Boolean {
        when (message) {
            // a rating widget groups the rating messages of one ticket id
            is ViewRatingMessage -> {
                // A list iterator lets widgets be removed during the scan without a
                // concurrent-modification failure.
                val messageIterator = messageList.listIterator()
                val m = message
                val ticketId = m.id
                // look for the widget of this message or of its parent, dropping other widgets
                var index = 0
                while (messageIterator.hasNext()) {
                    val next = messageIterator.next()
                    if (next is RatingWidgetModel) {
                        // The widget already exists, so the scan stops; widgets removed before
                        // this point stay removed.
                        if (next.ratingId == ticketId) return true
                        // attach the message to its parent's widget
                        if (m.parentId != null && next.ratingId == m.parentId) {
                            next.rating?.let {
                                // A stored rating of the same type as the incoming message is
                                // cleared.
                                if (it.type == m.ratingType) next.rating = null
                            }
                            next.ratingMessages.add(m)
                            // Writing the element back with set is not a structural change, so the
                            // iterator stays valid.
                            messageList[index] = next
                            listener?.onItemReplaced(index, next)
                            return true
                        } else {
                            // remove from model list
                            messageIterator.remove()
                            listener?.onItemRemoved(index, null)
                            continue
                        }
                    }
                    index++
                }

                // The list can be empty here if every element was a widget that the scan removed.
                if (messageList.isNotEmpty()) {
                    // add the new rating widget only if it is newer than the latest shown message
                    val latestMessage = messageList.lastOrNull { state ->
                        state !is QueueInfoModel && state !is BookingInfoModel && state !is ViewTypingIndicator
                    }
                    // For example, a latest message created at t=3 and a rating message created at
                    // t=5 gives a new widget; at t=2 the message is dropped.
                    if (latestMessage != null && latestMessage.created.isBefore(m.created) == true) {
                        val list = arrayListOf(m)
                        val model = RatingWidgetModel(
                            m.id,
                            m.conversationId,
                            list,
                            m.created
                        )
                        messageList.add(model).also {
                            listener?.onItemInserted(messageList.size - 1)
                        }
                    }
                } else {
                    // empty list: add the widget directly
                    val list = arrayListOf(m)
                    // An empty list has nothing to compare against, so the widget is added without
                    // a time check.
                    messageList.add(
                        RatingWidgetModel(
                            m.id, m.conversationId, list, m.created
                        )
                    ).also {
                        listener?.onItemInserted(messageList.size - 1)
                    }
                }
                return true
            }
            is Rating -> {
                val m = message
                var index = 0
                val messageIterator = messageList.listIterator()
                while (messageIterator.hasNext()) {
                    val next = messageIterator.next()
                    if (next is RatingWidgetModel) {
                        // update the rating state of the matching widget
                        if (next.ratingId == m.ratingId) {
                            next.rating = m
                            messageList[index] = next
                            listener?.onItemReplaced(index, next)
                            return true
                        } else {
                            messageIterator.remove()
                            listener?.onItemRemoved(index, null)
                            continue
                        }
                    }
                    index++
                }
                // Returns true even if no widget matched, after removing every widget it passed.
                return true
            }
            else -> Unit
        }

        return false
    }

    override fun matchesLenient(
        mMessage: ChatMessageState?, messages: ArrayList<ChatMessageState>, messagesList: MessageListener3?
    ): Boolean {
        // The lenient check never matches anything.
        return false
    }
}
