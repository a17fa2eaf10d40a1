/*
 * Internal serializable profile; JSON keys pnr and countyCode fill personalNumber and region, and
 * region may be null.
 */
package se.elnefen.clinic.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class Profile(
    val id: String,
    @SerialName("pnr")
    val personalNumber: String,
    val name: String,
    @SerialName("countyCode")
    val region: String?
)
