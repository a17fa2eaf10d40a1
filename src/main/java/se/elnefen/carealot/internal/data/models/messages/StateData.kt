/*
 * Serializable wrapper holding one state string, encoded under the field name state.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.Serializable

@Serializable
data class StateData(val state: String)
