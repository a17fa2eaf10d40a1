package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Implements a composable function type with an LazyItemScope receiver, so the receiver arrives as
 * invoke's first parameter.
 */
class ActionItemContent(
    val onClick: () -> Unit
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The scope is not read; the layout comes only from DimensionLocal padding and full width.
        ActionItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    DimensionLocal.current.horizontalPadding,
                    DimensionLocal.current.verticalPadding
                ),
            onClick = onClick
        )
    }
}
