package unnamed

import java.time.ZonedDateTime

/**
 * A rating given on this device for the rating widget ratingId, kept until the server has it:
 * type is its kind and flag the rating given, null when it has none.
 */
data class Rating(
    val ratingId: Int,
    val type: RatingType,
    val flag: Boolean?,
    override val localId: String,
    override val conversationId: String,
    override val created: ZonedDateTime,
    override var sendingFailed: Boolean = false,
    override var isDateShown: Boolean = false,
) : SelectableItem()
