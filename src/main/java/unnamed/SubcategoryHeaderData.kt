/*
 * Holds a subcategory header's title and an optional icon URI.
 */
package unnamed

import android.net.Uri

data class SubcategoryHeaderData(
    val title: String,
    val icon: Uri?,
)
