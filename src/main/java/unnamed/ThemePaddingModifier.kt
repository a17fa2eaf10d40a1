/*
 * Pads the modifier by the padding of the card theme current at that point in composition.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ThemePaddingModifier {
    @Composable
    fun Modifier.modifyIf(): Modifier {
        val cardTheme = LocalCardTheme.current
        return padding(cardTheme.padding)
    }
}
