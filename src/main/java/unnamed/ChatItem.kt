package unnamed

/**
 * A chat message that answers another one; parentId is the message it answers, null for none.
 */
interface ChatItem {
    val parentId: Int?
        get() = null
}
