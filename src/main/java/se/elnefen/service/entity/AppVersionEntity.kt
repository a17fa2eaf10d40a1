/*
 * Carries an app build number, serialized as JSON field build_number.
 */
package se.elnefen.service.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppVersionEntity(
    @SerialName("build_number")
    val buildNumber: Long
)
