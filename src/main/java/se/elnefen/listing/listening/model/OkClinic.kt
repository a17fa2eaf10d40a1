/*
 * Serializable clinic record; clinicId reads and writes the serialized key "id".
 */
package se.elnefen.listing.listening.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OkClinic(val hsaId: String, @SerialName("id") val clinicId: String, val name: String)
