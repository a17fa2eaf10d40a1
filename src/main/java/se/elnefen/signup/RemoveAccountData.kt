/*
 * Carries a nullable account-removal reason, serialized as JSON field reason.
 */
package se.elnefen.signup

import kotlinx.serialization.Serializable

@Serializable
data class RemoveAccountData(
    val reason: String?
)
