/*
 * Serializable premium status where isPremium is required and orgNumber falls back to an empty
 * string when it is missing.
 */
package se.elnefen.premium.service

import kotlinx.serialization.Serializable

@Serializable
data class PremiumUser(
    val isPremium: Boolean,
    val orgNumber: String = ""
)
