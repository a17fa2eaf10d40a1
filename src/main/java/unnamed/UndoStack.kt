package unnamed

/**
 * The chat items MessageStore can still undo, oldest first; undoMessages removes them by id.
 */
class UndoStack {
    val items: ArrayList<ChatMessageState> = arrayListOf()

    /** Drops every item with this id. */
    fun removeById(id: Int) {
        items.removeAll { it.id == id }
    }
}
