/*
 * Serializable error body with an optional message, an optional code and a details map whose
 * values are handled by AnySerializer.
 */
package se.elnefen.core.network.retrofit.adapter

import kotlinx.serialization.Serializable
import unnamed.AnySerializer

@Serializable
class Error(
    val message: String? = null,
    val code: String? = null,
    val details: Map<String, @Serializable(with = AnySerializer::class) Any>? = null,
)
