package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Content drawn inside a row, such as a button's label; it is invoked with the row's scope.
 */
interface ColumnContent {
    @Composable
    operator fun invoke(scope: RowScope)
}
