package unnamed

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The app's colour palette as a composition local. PatientTheme provides it from the theme's
 * colours; outside a theme it holds the light colours.
 */
object ColorPaletteLocal {
    @JvmField
    val CURRENT: ProvidableCompositionLocal<ColorPalette> = staticCompositionLocalOf { lightColors().toColorPalette() }
}

/** These colours as the app's palette, colour for colour. */
fun Colors.toColorPalette(): ColorPalette = ColorPalette(
    primary.value.toLong(), primaryVariant.value.toLong(), secondary.value.toLong(),
    secondaryVariant.value.toLong(), background.value.toLong(), surface.value.toLong(), error.value.toLong(),
    onPrimary.value.toLong(), onSecondary.value.toLong(), onBackground.value.toLong(),
    onSurface.value.toLong(), onError.value.toLong(), isLight,
)
