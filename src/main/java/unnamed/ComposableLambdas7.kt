/*
 * Keeps each composable lambda as one shared value, so callers that pass them as content slots
 * reuse the same instance; receivers match the slot: LazyItemScope for list items, RowScope for
 * row content.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ComposableLambdas7 {
    public val textLambda: @Composable () -> Unit = {
        TextLabel()
    }

    public val infoIconLambda: @Composable () -> Unit = {
        InfoIcon()
    }

    public val weightedItemLambda: @Composable LazyItemScope.() -> Unit = { WeightedItem() }

    public val primaryButtonLabelLambda: @Composable RowScope.() -> Unit = { PrimaryButtonLabel() }

    public val iconPlaceholderLambda: @Composable () -> Unit = { IconPlaceholder() }
}
