/*
 * Supplies the composable content shown inside an animated visibility block; it renders
 * FloatInputComposable's content.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal object AnimatedVisibilityComposables2 {
    internal val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        FloatInputComposable.Content()
    }
}
