package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList

/**
 * Creates a list of items. Maps each item to Composable using the [item] functional parameter
 *
 * @param modifier The modifier to be applied to the inner column
 * @param items List of items to display
 * @param item Mapping function for each item
 */
@Composable
fun <T> ItemList(
    items: ImmutableList<T>,
    item: @Composable ColumnScope.(T) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.itemSpacing)
    ) {
        items.forEachIndexed { i, innerItem ->
            item(innerItem)
            // Dividers go only between items: n items get n-1 dividers, and an empty list draws
            // nothing.
            if (i != items.size - 1) {
                Divider(color = LocalAppColors.current.divider)
            }
        }
    }
}
