package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance

// Dark icons that do not take effect get this scrim over the requested colour.
private val BlackScrimmed: (Color) -> Color = { original -> Color(0f, 0f, 0f, 0.3f).compositeOver(original) }

interface StatusBarControl {
    fun setColor(
        color: Color,
        darkIcons: Boolean = color.luminance() > 0.5f,
        transformColorForLightContent: (Color) -> Color = BlackScrimmed,
    )

    fun setDarkIcons(darkIcons: Boolean)
}

// Transparent status bar with dark icons.
fun StatusBarControl.applyStatusBarColor() {
    setColor(Color.Transparent, true)
}
