/*
 * Models a rating payload: a boolean rating plus two numeric ids mapped from the snake_case keys
 * parent_id and rating_id.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RatingData(
    val rating: Boolean,
    @SerialName("parent_id")
    val parentId: Int,
    @SerialName("rating_id")
    val ratingId: Int
)
