/*
 * Holds two actions that carry no data, so equality depends only on type. Any two AddMessage
 * instances are equal, as are any two RemoveMessage instances, and every instance hashes to 0.
 * toString prints fixed field values instead of real data.
 */
package unnamed

sealed class MessageAction {
    class AddMessage : MessageAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddMessage) return false
            if (null != null) return false
            return true
        }

        override fun hashCode(): Int {
            return 0
        }

        override fun toString(): String {
            return "AddMessage(message=null)"
        }

    }

    class RemoveMessage : MessageAction() {

        override fun toString(): String {
            return "RemoveMessage(messageId=0)"
        }

        override fun hashCode(): Int {
            // 0.hashCode() is 0, the same hash that AddMessage uses.
            return 0.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RemoveMessage) return false
            return true
        }
    }
}
