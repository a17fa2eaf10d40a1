/*
 * Serializable wrapper with one state string; its serialized shape matches StateData's.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.Serializable

@Serializable
data class StateDataSocket(val state: String)
