/*
 * Sets the status bar color and icon appearance for the window that hosts a Compose view.
 * rememberStatusBarColorController looks for a dialog's window first, then the enclosing
 * Activity's window, and keeps one controller per view and window pair. setColor applies the icon
 * appearance first and then chooses the color.
 */
package unnamed

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowInsetsControllerCompat

/**
 * With a null window the insets controller is null as well, so setColor only calls setDarkIcons
 * and then returns, and setDarkIcons does nothing.
 */
internal class StatusBarColorController(view: View, private val window: Window?) : StatusBarControl {
    private val controller: WindowInsetsControllerCompat? =
        window?.let { WindowInsetsControllerCompat(it, view) }
    
    override fun setColor(color: Color, darkIcons: Boolean, transformColorForLightContent: (Color) -> Color) {
        setDarkIcons(darkIcons)
        if (window == null) return

        val systemBarsColor =
            if (darkIcons && controller?.isAppearanceLightStatusBars != true) {
                transformColorForLightContent(color)
            } else {
                color
            }

        @Suppress("DEPRECATION")
        window.statusBarColor = systemBarsColor.toArgb()
    }

    override fun setDarkIcons(darkIcons: Boolean) {
        controller?.isAppearanceLightStatusBars = darkIcons
    }
}

@Composable
internal fun rememberStatusBarColorController(): StatusBarColorController {
    val view = LocalView.current
    val window = (view.parent as? DialogWindowProvider)?.window ?: view.findWindow()
    return remember(view, window) { StatusBarColorController(view, window) }
}

/**
 * Walks the ContextWrapper chain through baseContext until it finds an Activity, and returns null
 * if none is found.
 */
private fun View.findWindow(): Window? {
    var context = this.context
    while (context is ContextWrapper) {
        if (context is Activity) return context.window
        context = context.baseContext
    }
    return null
}
