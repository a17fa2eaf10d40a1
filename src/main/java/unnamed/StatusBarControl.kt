package unnamed

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider

// Dark icons that do not take effect get this scrim over the requested colour.
private val BlackScrimmed: (Color) -> Color = { original -> Color(0f, 0f, 0f, 0.3f).compositeOver(original) }

interface StatusBarControl {
    fun setColor(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color = BlackScrimmed,
    )

    fun setDarkIcons(darkIcons: Boolean)
}

// Transparent status bar with dark icons.
fun StatusBarControl.applyStatusBarColor() {
    setColor(Color.Transparent, true)
}

@Composable
internal fun rememberStatusBarColorController(): StatusBarColorController {
    val view = LocalView.current
    val window = (view.parent as? DialogWindowProvider)?.window ?: view.findWindow()
    return remember(view, window) { StatusBarColorController(view, window) }
}

private fun View.findWindow(): Window? {
    var context = this.context
    while (context is ContextWrapper) {
        if (context is Activity) return context.window
        context = context.baseContext
    }
    return null
}
