package unnamed

import androidx.compose.ui.text.input.TextFieldValue

class EditHistory {

    val maxLength: Int = 100_000 // characters
    var forceNext: Boolean = false
    var lastTimestamp: Long? = null
    var cursor: Node? = null
    var totalLength: Int = 0
    var head: Node? = null

    class Node(
        var next: Node?,
        var value: TextFieldValue
    )

    fun push(value: TextFieldValue) {
        forceNext = false
        if (value == head?.value) {
            // Don't push values that are the same
            return
        }
        if (value.text == head?.value?.text) {
            // Same text: replace the head value in place
            head?.value = value
            // Text length is unchanged, so totalLength is not increased.
            return
        }
        head = Node(head, value)
        cursor = null // new head invalidates cursor
        totalLength += value.text.length

        /**
         * Drops one tail node per push and always keeps the new head.
         */
        if (totalLength > maxLength && head?.next != null) {
            // Drop the oldest edit
            var current = head
            while (current?.next?.next != null) {
                current = current.next
            }
            current?.next = null
        }
    }

    companion object {

        fun EditHistory.throttledPush(value: TextFieldValue) {
            val now = System.currentTimeMillis()
            // A null lastTimestamp counts as 0, so the first call pushes. Any other call within
            // 5000 ms of the last pushes only if forceNext is set.
            if (!forceNext && now <= (lastTimestamp ?: 0) + 5000) {
                // Save at most one edit every 5s unless forced
                return
            }
            lastTimestamp = now
            push(value)
        }
    }
}
