package unnamed

import kotlinx.serialization.json.JsonObject

/**
 * A change to the account's contact details (PUT /account); a null field keeps the stored value.
 */
data class LegacyAccountChange(
    val email: String? = null,
    val phone: String? = null,
    val customerMetadata: JsonObject? = null,
)
