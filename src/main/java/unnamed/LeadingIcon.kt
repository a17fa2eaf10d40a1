/*
 * Builds the icon once, on first access through lazy, and returns that same ImageVector
 * afterwards.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp

/**
 * Placeholder art for the leading icon of the verification slots: one solid 24dp square.
 */
val LeadingIcon: ImageVector by lazy {
    // The 24 by 24 viewport matches the 24dp size, so one viewport unit is one dp.
    ImageVector.Builder(
        name = "LeadingIcon",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).addPath(
        pathData = PathData {
            // The square spans 4 to 20 on both axes, leaving a 4-unit margin on each side.
            moveTo(4f, 4f)
            lineTo(20f, 4f)
            lineTo(20f, 20f)
            lineTo(4f, 20f)
            close()
        },
        fill = SolidColor(Color(0xFF1E88E5))
    ).build()
}
