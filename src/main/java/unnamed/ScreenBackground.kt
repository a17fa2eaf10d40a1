@file:JvmName("ScreenBackground")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * Gives the status bar the screen's background colour, with dark icons on a light colour unless
 * told otherwise. Applied again after every recomposition.
 */
@Composable
@JvmName("render")
fun ScreenBackground(color: Color, darkIcons: Boolean = color.luminance() > 0.5f) {
    val controller = rememberStatusBarColorController()
    SideEffect {
        controller.setColor(color, darkIcons)
    }
}
