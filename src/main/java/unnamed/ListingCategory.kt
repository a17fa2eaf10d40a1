package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A care category the listing wall and category lists work with. */
@Parcelize
data class ListingCategory(
    val id: Int,
    val categoryId: Int,
    val code: Int,
    val name: String,
    val hasChildren: Boolean,
    val imageUri: String?,
    val child: Boolean,
    /** The category's metadata as JSON text, when it came from the chat SDK's category list. */
    val metadata: String? = null,
    val highlighted: Boolean = false,
) : Parcelable {
    fun isChild(): Boolean = child
}
