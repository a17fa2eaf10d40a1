/*
 * Serializable payload holding a list of choices; the choices key has no default, so it is
 * required.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.Serializable

@Serializable
data class ChoiceData(
    val choices: List<ChoicesData>
)
