/*
 * Carries the same fields as RatingData in a different declaration order, which changes the
 * encoded key order but not decoding by name.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RatingMessageData(
    @SerialName("rating_id")
    val ratingId: Int,
    @SerialName("parent_id")
    val parentId: Int,
    val rating: Boolean
)
