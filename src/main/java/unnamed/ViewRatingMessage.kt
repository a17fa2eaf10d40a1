/*
 * Chat message holding an optional parent id and rating, a rating type, and fixed view type 5.
 */
package unnamed

import java.time.ZonedDateTime

data class ViewRatingMessage(
    val parentId: Int?,
    val rating: Boolean?,
    val ratingType: RatingType,
    override val id: Int,
    override val conversationId: String,
    override val created: ZonedDateTime
) : ChatMessageState {
    override val viewType: Int
        get() = 5
}
