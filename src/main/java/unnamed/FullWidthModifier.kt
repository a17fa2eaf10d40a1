package unnamed

import androidx.compose.foundation.layout.S
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier as Modifier2

/**
 * Ignores its receiver: the result starts from Modifier2.Companion, not this.
 */
internal val FullWidthModifier: @Composable Modifier2.() -> Modifier2 = {
    S.Z(Modifier2.Companion, 1f)
}
