package unnamed

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Reads CardTheme.current, so the block must run inside a composition.
 */
object TopPaddingModifier {
    // Block passed to Modifier.modifyIf; the returned modifier chains heightIn and padding.
    val modifyIf: @Composable Modifier.() -> Modifier = {
        heightIn(max = CardTheme.current.spacing)
            .padding(start = CardTheme.current.spacing)
    }
}
