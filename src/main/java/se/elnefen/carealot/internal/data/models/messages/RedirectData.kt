package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.Serializable

/**
 * Data of a "redirect" message: the destination the chat sends the patient to.
 */
@Serializable
data class RedirectData(val destination: Destination) {
    @Serializable
    data class Destination(val id: String)
}
