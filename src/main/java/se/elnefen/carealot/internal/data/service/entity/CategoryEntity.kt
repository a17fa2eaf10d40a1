/*
 * Serializable category record whose JSON keys use snake_case, with optional image URL, header,
 * parentId, key and metadata.
 */
package se.elnefen.carealot.internal.data.service.entity

import android.net.Uri
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable data class CategoryEntity(
    val id: Int,
    val name: String,
    @SerialName("image_url")
    @Contextual
    val imageUrl: Uri? = null,
    val priority: Int,
    @SerialName("staff_only")
    val staffOnly: Boolean,
    val disabled: Boolean,
    val header: String? = null,
    @SerialName("parent_id")
    val parentId: Int? = null,
    val key: String? = null,
    val metadata: JsonObject? = null
)
