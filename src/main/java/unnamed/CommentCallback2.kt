/*
 * Wraps a String callback as a function object forwarding each call unchanged.
 */
package unnamed

class CommentCallback2(val onComment: (String) -> Unit) : (String) -> Unit {
    override fun invoke(comment: String) {
        onComment(comment)
    }
}
