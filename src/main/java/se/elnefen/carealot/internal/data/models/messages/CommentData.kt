/*
 * Holds a comment's text with the parent and rating ids it belongs to, read from the snake_case
 * keys parent_id and rating_id.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommentData(
    val comment: String,
    @SerialName("parent_id")
    val parentId: Int,
    @SerialName("rating_id")
    val ratingId: Int
)
