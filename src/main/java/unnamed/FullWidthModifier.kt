package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Ignores its receiver: the result starts from Modifier.Companion, not this.
 */
internal val FullWidthModifier: @Composable Modifier.() -> Modifier = {
    Modifier.fillMaxWidth(1f)
}
