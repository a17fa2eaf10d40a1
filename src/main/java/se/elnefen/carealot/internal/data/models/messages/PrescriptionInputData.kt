/*
 * Carries a prescription input payload as a list of raw JSON state entries plus an optional
 * progress value.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class PrescriptionInputData(
    val state: List<JsonElement>,
    val progress: Int? = null,
)
