/*
 * Category value record; data-class equality compares every field, including the optional parent
 * id and JSON metadata.
 */
package unnamed

import android.net.Uri
import kotlinx.serialization.json.JsonObject

data class Category(
    val id: Int,
    val name: String,

    val imageUri: Uri?,
    val disabled: Boolean,

    val header: String?,

    val parentCategoryId: Int?,
    val key: String?,
    val metadata: JsonObject?,
)
