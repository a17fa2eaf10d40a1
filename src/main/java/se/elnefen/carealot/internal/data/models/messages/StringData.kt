/*
 * Serializable wrapper holding one text string, encoded under the field name text.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.Serializable

@Serializable
data class StringData(val text: String)
