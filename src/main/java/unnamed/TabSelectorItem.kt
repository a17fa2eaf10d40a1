/*
 * Holds a tab's label, an optional icon and a caller-chosen value.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

data class TabSelectorItem<T>(
    val name: String,
    val image: ImageVector?,
    val type: T,
)
