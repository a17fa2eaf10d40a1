package unnamed

import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat

internal class StatusBarColorController(view: View, private val window: Window?) : StatusBarControl {
    private val controller: WindowInsetsControllerCompat? =
        window?.let { WindowInsetsControllerCompat(it, view) }
    
    override fun setColor(color: Color, darkIcons: Boolean, transformColorForLightContent: (Color) -> Color) {
        setDarkIcons(darkIcons)
        // Without a window there is also no controller, so nothing is changed.
        if (window == null) return

        // setDarkIcons runs first so that reading the flag back shows whether the request took
        // effect. The color is transformed only when dark icons were asked for but the flag did
        // not hold.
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
