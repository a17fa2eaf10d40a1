/*
 * Holds one rating message in a chat as an immutable value: an optional parent id, a nullable
 * Boolean rating, a type, an optional comment, and the id, creation time, conversation and author
 * it shares with other messages. Its equality, hash and text form are written by hand over all
 * eight properties.
 */
package unnamed

import java.time.ZonedDateTime

class RatingMessage : ChatItem, Message {
    override val parentId: Int?
    val rating: Boolean?
    val type: MessageType
    val comment: String?
    override val id: Int
    override val created: ZonedDateTime
    override val conversationId: String
    override val createdBy: String

    constructor(
        parentId: Int?,
        rating: Boolean?,
        type: MessageType,
        comment: String?,
        id: Int,
        created: ZonedDateTime,
        conversationId: String,
        createdBy: String
    ) {
        this.parentId = parentId
        this.rating = rating
        this.type = type
        this.comment = comment
        this.id = id
        this.created = created
        this.conversationId = conversationId
        this.createdBy = createdBy
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RatingMessage) return false
        if (this.parentId != other.parentId) return false
        if (this.rating != other.rating) return false
        // type is compared by reference, so two distinct MessageType instances that are equal by
        // value make the messages unequal.
        if (this.type !== other.type) return false
        if (this.comment != other.comment) return false
        if (this.id != other.id) return false
        if (this.created != other.created) return false
        if (this.conversationId != other.conversationId) return false
        if (this.createdBy != other.createdBy) return false
        return true
    }

    override fun hashCode(): Int {
        // A null parentId, rating or comment counts as 0. The hash folds the properties in with
        // multiplier 31, in the same order that equals checks them.
        var result: Int = parentId?.hashCode() ?: 0
        result = result * 31 + (rating?.hashCode() ?: 0)
        result = result * 31 + type.hashCode()
        result = result * 31 + (comment?.hashCode() ?: 0)
        result = result * 31 + id.hashCode()
        result = result * 31 + created.hashCode()
        result = result * 31 + conversationId.hashCode()
        return result * 31 + createdBy.hashCode()
    }

    override fun toString(): String {
        // Lists every property in declaration order, and null values print as null.
        return "RatingMessage(" +
            "parentId=${this.parentId}, " +
            "rating=${this.rating}, " +
            "type=${this.type}, " +
            "comment=${this.comment}, " +
            "id=${this.id}, " +
            "created=${this.created}, " +
            "conversationId=${this.conversationId}, " +
            "createdBy=${this.createdBy})"
    }
}
