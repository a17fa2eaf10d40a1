/*
 * Lays out overview items as cards in a two-column lazy grid, padded horizontally by the card
 * theme's padding. Each cell draws ListItemContent with its index and the full list, passing on
 * the badge callback, image loader and click handler.
 */
package unnamed

import coil.ImageLoader
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The grid state defaults to a remembered one; pass your own to keep or drive the scroll position.
 */
@Composable
fun CardGrid(
    items: List<OverviewItem>,
    imageLoader: ImageLoader,
    onCardClick: (OverviewItem) -> Unit,
    mapProperties: LazyGridState = rememberLazyGridState(),
    badgeContent: (@Composable (Int, OverviewItem) -> Boolean)? = null,
) = LazyVerticalGrid(
    columns = GridCells.Fixed(2),
    modifier = Modifier.padding(
            horizontal = CompositionLocals.LocalCardTheme.current.padding,
        ),
    state = mapProperties,
) {
    // Each item spans sortOrder columns, so with two columns a value of 2 fills a row and 1 takes
    // half; keys from ItemCodeMapper must be unique, as lazy grids reject duplicates.
    itemsIndexed(
        items = items,
        key = ItemCodeMapper,
        span = { _, item -> GridItemSpan(item.sortOrder) },
    ) { index, _ ->
        ListItemContent(
            index = index,
            data = items,
            badgeDeterminator = badgeContent,
            imageLoader = imageLoader,
            onClickItem = onCardClick,
        )
    }
}
