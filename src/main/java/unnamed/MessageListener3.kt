package unnamed

/**
 * Told by MessageStore (and its MatchPredicate handlers) how the chat message list changed, so the
 * list view can follow; positions are indexes into the store's messages.
 */
interface MessageListener3 {
    fun onDataChanged()

    fun onItemInserted(position: Int)

    fun onItemReplaced(position: Int, message: ChatMessageState)

    fun onItemChanged(position: Int, payload: Boolean)

    fun onItemRemoved(position: Int, text: String?)
}
