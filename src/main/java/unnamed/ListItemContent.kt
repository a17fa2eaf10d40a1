/*
 * Draws one lazy-grid cell for the item at index in data. It draws nothing when badgeDeterminator
 * reports a badge for that position. Otherwise a dotted header becomes divider text and a category
 * becomes a clickable image card. Any other item type leaves the cell empty.
 */
package unnamed

import coil.ImageLoader
import android.net.Uri
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource

@Composable
fun LazyGridItemScope.ListItemContent(
    index: Int,
    data: List<OverviewItem>,
    badgeDeterminator: (@Composable (Int, OverviewItem) -> Boolean?)?,
    imageLoader: ImageLoader,
    onClickItem: (DisplayItem) -> Unit,
) {
    val item = data[index]
    // A null determinator, or one that returns null, counts as no badge.
    val hasBadge = badgeDeterminator?.invoke(index, item) == true
    if (!hasBadge) {
        when (item) {
            is DisplayItem.DottedHeaderItem -> {
                val headerItem = item
                val title = headerItem.title.asString(LocalContext.current)
                // A header whose resolved title is empty draws nothing at all.
                if (title.isNotEmpty()) {
                    DividerText(title)
                }
            }

            is DisplayItem.CategoryItem -> {
                val categoryItem = item
                val title = categoryItem.category.name
                // A category without an image URI gives a null image source.
                val imageSrc = categoryItem.category.imageUri?.let {
                    ImageSource.Uri(Uri.parse(it))
                }
                val shadowVisible =
                    categoryItem.category.highlighted
                // A category spanning two columns gets the large card, and every other span size
                // gets the normal one.
                val isDoubleSpanned = categoryItem.spanSize == 2
                val firstShadowColor = colorResource(2131100635)
                val secondShadowColor = colorResource(2131100634)
                ImageCard(
                    title = title,
                    image = imageSrc,
                    showIcon = shadowVisible,
                    color = firstShadowColor,
                    containerColor = secondShadowColor,
                    imageLoader = imageLoader,
                    isLarge = isDoubleSpanned,
                    onCardClick = { onClickItem(categoryItem) }
                )
            }

            else -> {}
        }
    }
}
