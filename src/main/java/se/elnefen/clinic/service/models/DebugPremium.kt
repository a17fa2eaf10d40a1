/*
 * Serializable pair of a premium flag and an orgNumber string.
 */
package se.elnefen.clinic.service.models

import kotlinx.serialization.Serializable

@Serializable
data class DebugPremium(val isPremium: Boolean, val orgNumber: String)
