/*
 * Serializable wrapper that carries a single DebugAddress under the key address.
 */
package se.elnefen.clinic.service.models

import kotlinx.serialization.Serializable

@Serializable
data class DebugRequest(val address: DebugAddress)
