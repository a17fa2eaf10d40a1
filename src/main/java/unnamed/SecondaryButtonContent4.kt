/*
 * Renders the link's label, upper-cased, as a single Text for a button's content.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class SecondaryButtonContent4(
    private val label: UiLink,
) : ColumnComposableFun {

    @Composable
    override fun invoke(rowScope: RowScope) {
        Text(
            text = label.label.uppercase(),
        )
    }
}
