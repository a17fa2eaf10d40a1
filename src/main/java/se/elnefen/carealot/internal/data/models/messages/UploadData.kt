/*
 * Carries an upload event's payload, a list of state strings.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.Serializable

@Serializable
data class UploadData(
    val state: List<String>,
)
