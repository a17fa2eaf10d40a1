/*
 * Serializable patient category, written in JSON as lowercase "adult" or "child".
 */
package se.elnefen.network.common.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PatientType {
    @SerialName("adult") ADULT,
    @SerialName("child") CHILD
}
