/*
 * Nests an Error under a required error field for serialization.
 */
package se.elnefen.core.network.retrofit.adapter

import kotlinx.serialization.Serializable

@Serializable
class ErrorWrapper(
    val error: Error,
)
