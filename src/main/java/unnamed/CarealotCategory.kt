/*
 * Immutable category record; key, image, header, parent id and JSON metadata may each be null.
 */
package unnamed

import android.net.Uri
import kotlinx.serialization.json.JsonObject

data class CarealotCategory(
    val id: Int,
    val name: String,
    val key: String?,
    val imageUri: Uri?,
    val disabled: Boolean,
    val header: String?,
    val parentCategoryId: Int?,
    val metadata: JsonObject?,
)
