/*
 * Holds a minimum version string, read from and written to the JSON key build_number.
 */
package se.elnefen.carealot.internal.data.service.version

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class VersionEntity(
    @SerialName("build_number")
    val minimumVersion: String,
)
