/*
 * Serializable staff profile where id, displayName and role are required, while title, avatarUrl
 * and customer_metadata fall back to null when absent; customer_metadata stays untyped as a raw
 * JsonObject.
 */
package se.elnefen.carealot.internal.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import unnamed.AssignmentState

@Serializable
data class StaffProfile(
        val id: String,
        val displayName: String,
        val title: String? = null,
        val avatarUrl: String? = null,
        val role: AssignmentState,
        @SerialName("customer_metadata") val customerMetadata: JsonObject? = null,
)
