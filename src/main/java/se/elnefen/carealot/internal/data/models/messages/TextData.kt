/*
 * Payload that carries a single text string and nothing else.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.Serializable

@Serializable
data class TextData(
    val text: String
)
