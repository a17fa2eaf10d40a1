package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.Serializable

/**
 * One choice of a choice input message.
 */
@Serializable
data class ChoicesData(
    val id: String,
    val title: String
)
