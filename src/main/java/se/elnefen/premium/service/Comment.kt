/*
 * Serializable holder for one text content string, which must be present when decoding.
 */
package se.elnefen.premium.service

import kotlinx.serialization.Serializable

@Serializable
data class Comment(
    val content: String
)
