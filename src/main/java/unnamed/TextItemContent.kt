package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Builds the item lambda for a heading. When the item composes, it reads the title and three
 * composition locals and draws the title with vertical item spacing, the shared model's color and
 * the theme holder's style.
 */
internal fun TextItemContent(item: ViewState.Item.Heading): @Composable LazyItemScope.() -> Unit = {
    val text = item.content.title
    val localHolder = ThemeColorLocals.current
    val sharedModel = SharedModelHolder.current
    val dimens = DimensionLocal.current

    Text(
        text = text,
        modifier = Modifier.padding(vertical = dimens.itemSpacing),
        color = sharedModel.titleColor,
        style = localHolder.titleStyle
    )
}
