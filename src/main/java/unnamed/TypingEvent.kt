/*
 * Holds one typing notification: when it was created, which conversation it belongs to, who is
 * typing, and a duration. As a Timestamped value, its label is the typer and its tag is the
 * conversation id. Equality, hashing and toString all cover the same four fields in the same
 * order, much as a data class would.
 */
package unnamed

import java.time.ZonedDateTime

public class TypingEvent(
    public open val created: ZonedDateTime,
    public open val conversationId: String,
    public open val createdBy: String,
    public open val duration: Long
) : Timestamped {
    override fun getLabel(): String {
        return createdBy
    }

    // Typing events have no timestamp of their own; asking for one always fails.
    override fun getTimestamp(): ZonedDateTime {
        throw NullPointerException()
    }

    override fun getTag(): String {
        return conversationId
    }

    /**
     * Two events are equal only when created, conversationId, createdBy and duration all match.
     * Any other type, including null, gives false.
     */
    public operator override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is TypingEvent) {
            val event: TypingEvent = other
            var time: ZonedDateTime = event.created
            if (this.created != time) {
                return false
            }
            var otherConversationId: String = event.conversationId
            if (this.conversationId != otherConversationId) {
                return false
            }
            var otherCreatedBy: String = event.createdBy
            if (this.createdBy != otherCreatedBy) {
                return false
            }
            var otherDuration: Long = event.duration
            if (this.duration != otherDuration) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * Combines the four field hashes with the multiply-by-31 scheme, in the same field order that
     * equals checks, so equal events always hash alike. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result: Int = this.created.hashCode()
        result =
            (31 * result).toInt() + this.conversationId.hashCode()
        result =
            (31 * result).toInt() + this.createdBy.hashCode()
        result =
            (31 * result).toInt() + this.duration.hashCode()
        return result
    }

    /**
     * For example, this prints Typing(created=<created>, conversationId=c1, createdBy=u1,
     * duration=500). The prefix is Typing, not the class name.
     */
    override fun toString(): String {
        var createdValue: ZonedDateTime = this.created
        var conversationIdValue: String = this.conversationId
        var createdByValue: String = this.createdBy
        var durationValue: Long = this.duration
        val sb = StringBuilder()
        sb.append("Typing(created=")
        sb.append(createdValue)
        sb.append(", conversationId=")
        sb.append(conversationIdValue)
        sb.append(", createdBy=")
        sb.append(createdByValue)
        sb.append(", duration=")
        sb.append(durationValue)
        sb.append(')')
        return sb.toString()
    }
}
