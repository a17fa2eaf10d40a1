package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier as Modifier2

/**
 * Ignores its receiver: the result starts from Modifier2.Companion, not this.
 */
internal val FullWidthModifier: @Composable Modifier2.() -> Modifier2 = {
    Modifier2.fillMaxWidth(1f)
}
