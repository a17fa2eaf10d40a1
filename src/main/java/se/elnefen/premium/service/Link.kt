/*
 * Serializable label and url pair; neither field has a default, so decoding fails when either is
 * missing.
 */
package se.elnefen.premium.service

import kotlinx.serialization.Serializable

@Serializable
data class Link(
    val label: String,
    val url: String
)
