/*
 * Serializable text box settings; a missing placeholder field decodes as an empty string.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.Serializable

@Serializable
data class TextBoxData(val placeholder: String = "")
