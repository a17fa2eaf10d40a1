/*
 * Clips the given Modifier to the current MaterialTheme's large shape, unconditionally; callable
 * only from composable code.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

object ModifyIfFunction {
    @Composable
    fun modifyIf(modifer: Modifier): Modifier {
        return modifer.clip(MaterialTheme.shapes.large)
    }
}
