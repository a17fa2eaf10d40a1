/*
 * Describes a staff member decoded from snake_case JSON; id and display_name must be present, and
 * every other field defaults to null.
 */
package se.elnefen.carealot.internal.data.service.conversations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * customer_metadata is kept as an untyped JsonObject.
 */
@Serializable
public data class StaffEntity(
    val id: String,
    @SerialName("display_name")
    val displayName: String,
    val title: String? = null,
    @SerialName("avatar_url")
    val avatarUrl: String? = null,
    val role: String? = null,
    @SerialName("customer_metadata")
    val customerMetadata: JsonObject? = null
)
