/*
 * Renders text through styledText and shows an empty string when text is null.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class SecondaryButtonLabel(val text: String?) : ColumnContent {
    @Composable
    override operator fun invoke(scope: RowScope) {
        styledText(text ?: "")
    }
}
