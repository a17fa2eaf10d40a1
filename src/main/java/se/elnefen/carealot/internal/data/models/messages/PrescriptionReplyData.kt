/*
 * Pairs a PrescriptionData with an integer parent id, which is read from and written to the JSON
 * key parent_id.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrescriptionReplyData(
    @SerialName("parent_id")
    val parentId: Int,
    val prescription: PrescriptionData
)
