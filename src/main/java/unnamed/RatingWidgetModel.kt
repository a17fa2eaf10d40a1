/*
 * A booking list item for a rating conversation, with a fixed view type of 5 and the rating id as
 * its id. resolveState takes the rating type from the attached rating if there is one, otherwise
 * from the first message, and maps it to a review state. A rated state gets its flag from
 * findRatingFlag. Equality, hash and toString use only the id, conversation, messages and creation
 * time, never the mutable rating.
 */
package unnamed

import java.time.ZonedDateTime

public class RatingWidgetModel(
    public val ratingId: Int,
    public override val conversationId: String,
    public val ratingMessages: MutableList<ViewRatingMessage>,
    public override val created: ZonedDateTime,
) : BookingItem {
    public override val viewType: Int
        get() = 5

    public override val id: Int get() = ratingId

    public var rating: Rating? = null

    public fun resolveState(): ReviewState {
        // When rating is null, first() throws if ratingMessages is empty.
        val type: RatingType = this.rating?.type ?: ratingMessages.first().ratingType
        return when (type) {
            RatingType.REQUEST -> ReviewState.Requested
            // The RATING case needs findRatingFlag to produce a non-null flag.
            RatingType.RATING -> ReviewState.Rated(findRatingFlag()!!)
            RatingType.COMMENT -> ReviewState.Dismissed
            RatingType.OTHER -> ReviewState.Other
        }
    }

    public fun findRatingFlag(): Boolean? {
        // A stored rating wins, even when its flag is not set
        this.rating?.let { return it.flag }
        // Returns the first non-null rating among the messages in list order, or null when no
        // message has one.
        return ratingMessages.firstNotNullOfOrNull(ViewRatingMessage::rating)
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RatingWidgetModel) return false

        if (ratingId != other.ratingId) return false
        if (conversationId != other.conversationId) return false
        if (ratingMessages != other.ratingMessages) return false
        if (created != other.created) return false

        return true
    }

    public override fun hashCode(): Int {
        // Combines the same four fields that equals compares, using the usual multiplier of 31, so
        // equal objects hash alike.
        var result = ratingId.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + ratingMessages.hashCode()
        result = 31 * result + created.hashCode()
        return result
    }

    public override fun toString(): String =
        "RatingWidgetModel(" +
                "id=$ratingId, " +
                "conversationId=$conversationId, " +
                "ratingMessages=$ratingMessages, " +
                "created=$created" +
                ")"
}
