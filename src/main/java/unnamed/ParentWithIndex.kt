package unnamed

/**
 * A chat row that can be flagged as updated so the list draws it again.
 */
interface ParentWithIndex : ChatMessageState {
    var updated: Boolean
}
