/*
 * Holds a prescription entry's id, name and form. Strength, atcCode and tags default to null, so
 * their keys may be absent when decoding.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrescriptionData(
    val id: String,
    val name: String,
    val form: String,
    val strength: String? = null,
    @SerialName("atc_code") val atcCode: String? = null,
    val tags: List<String>? = null,
)
