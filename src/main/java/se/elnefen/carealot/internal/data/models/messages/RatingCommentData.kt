/*
 * Holds a rating comment's payload: the comment text and the numeric id it replies to, read from
 * the JSON key parent_id.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RatingCommentData(
    val comment: String,
    @SerialName("parent_id")
    val parentId: Int
)
