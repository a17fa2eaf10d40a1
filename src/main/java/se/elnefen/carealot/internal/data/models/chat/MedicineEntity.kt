/*
 * Serializable medicine product record whose id is read from the npl_id key, with form the only
 * other required field.
 */
package se.elnefen.carealot.internal.data.models.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable fields default to null, so missing JSON keys still decode.
 */
@Serializable
data class MedicineEntity(
    @SerialName("npl_id") val id: String,
    val icon: String? = null,
    val form: String,
    val strength: String? = null,
    @SerialName("atc_code") val atcCode: String? = null,
    val tags: List<String>? = null
)
