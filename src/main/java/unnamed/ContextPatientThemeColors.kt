/*
 * Serves the theme's colour and type queries from fixed sources. Each colour method reads the
 * like-named field of a single AppColors palette and packs it into an ARGB Int, and each
 * typography method returns a constant. The palette is built once per instance, so every call on
 * the same instance returns the same Int for a role. Typography comes as four flat values per
 * style (family, size, weight and line height) rather than as a text style object.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontFamily

/**
 * The PatientThemeColors PatientTheme uses by default: the colours of the app palette (the
 * AppColors defaults) and the type scale below, in the default font family.
 */
class ContextPatientThemeColors(val context: Context) : PatientThemeColors {
    /**
     * Created with the constructor's defaults when this object is built and never replaced, so all
     * colour reads share it.
     */
    private val palette = AppColors()

    /**
     * toArgb packs alpha into the top byte, followed by red, green and blue. Opaque white, for
     * example, becomes 0xFFFFFFFF, which reads as -1 in a signed Int, so a negative result is a
     * normal colour.
     */
    override fun background(): Int = palette.background.toArgb()
    override fun getSurface(): Int = palette.surface.toArgb()
    override fun onBackground(): Int = palette.onBackground.toArgb()
    override fun onSurface(): Int = palette.onSurface.toArgb()
    override fun surfaceVariant(): Int = palette.surfaceVariant.toArgb()
    override fun onSurfaceVariant(): Int = palette.onSurfaceVariant.toArgb()
    override fun primary(): Int = palette.primary.toArgb()
    override fun primaryVariant(): Int = palette.primaryVariant.toArgb()
    /**
     * toArgb first converts the colour into sRGB, so a palette entry defined in another colour
     * space comes back as its sRGB equivalent on each call.
     */
    override fun primaryContainer(): Int = palette.primaryContainer.toArgb()
    override fun onPrimaryContainer(): Int = palette.onPrimaryContainer.toArgb()
    override fun inversePrimary(): Int = palette.inversePrimary.toArgb()
    override fun onPrimary(): Int = palette.onPrimary.toArgb()
    override fun tertiary(): Int = palette.tertiary.toArgb()
    override fun tertiaryVariant(): Int = palette.tertiaryVariant.toArgb()
    override fun tertiaryContainer(): Int = palette.tertiaryContainer.toArgb()
    override fun onTertiary(): Int = palette.onTertiary.toArgb()
    override fun secondary(): Int = palette.secondary.toArgb()
    override fun secondaryVariant(): Int = palette.secondaryVariant.toArgb()
    override fun secondaryContainer(): Int = palette.secondaryContainer.toArgb()
    override fun onSecondary(): Int = palette.onSecondary.toArgb()
    override fun success(): Int = palette.success.toArgb()
    override fun onSuccess(): Int = palette.onSuccess.toArgb()
    override fun successContainer(): Int = palette.successContainer.toArgb()
    override fun onSuccessContainer(): Int = palette.onSuccessContainer.toArgb()
    override fun warning(): Int = palette.warning.toArgb()
    override fun onWarning(): Int = palette.onWarning.toArgb()
    override fun warningContainer(): Int = palette.warningContainer.toArgb()
    override fun onWarningContainer(): Int = palette.onWarningContainer.toArgb()
    override fun info(): Int = palette.info.toArgb()
    override fun onInfo(): Int = palette.onInfo.toArgb()
    override fun infoContainer(): Int = palette.infoContainer.toArgb()
    override fun error(): Int = palette.error.toArgb()
    override fun errorContainer(): Int = palette.errorContainer.toArgb()
    override fun onError(): Int = palette.onError.toArgb()
    override fun onErrorContainer(): Int = palette.onErrorContainer.toArgb()
    override fun outline(): Int = palette.outline.toArgb()
    override fun outlineVariant(): Int = palette.outlineVariant.toArgb()
    override fun divider(): Int = palette.divider.toArgb()
    /**
     * Any alpha the palette gives a colour is kept in the top byte; a colour at half alpha, for
     * example, yields a top byte near 0x80.
     */
    override fun scrim(): Int = palette.scrim.toArgb()
    override fun inverseSurface(): Int = palette.inverseSurface.toArgb()
    override fun inverseOnSurface(): Int = palette.inverseOnSurface.toArgb()
    override fun surfaceTint(): Int = palette.surfaceTint.toArgb()
    override fun disabled(): Int = palette.disabled.toArgb()
    override fun onDisabled(): Int = palette.onDisabled.toArgb()
    override fun link(): Int = palette.link.toArgb()
    override fun visitedLink(): Int = palette.visitedLink.toArgb()
    override fun highlight(): Int = palette.highlight.toArgb()
    override fun onHighlight(): Int = palette.onHighlight.toArgb()
    override fun shadow(): Int = palette.shadow.toArgb()
    override fun overlay(): Int = palette.overlay.toArgb()
    override fun border(): Int = palette.border.toArgb()
    override fun placeholder(): Int = palette.placeholder.toArgb()

    /**
     * Every style returns FontFamily.Default, the platform's default typeface, so switching fonts
     * means changing each family method. displayLarge sets size 57 on line height 64, leaving 7
     * units of extra line spacing.
     */
    override fun displayLargeFontFamily(): FontFamily = FontFamily.Default
    override fun displayLargeFontSize(): Float = 57f
    override fun displayLargeFontWeight(): Int = 400
    override fun displayLargeLineHeight(): Float = 64f
    /**
     * Display sizes step down 57, 45, 36 with line heights 64, 52, 44, so each line is the size
     * plus 7 or 8 (36 + 8 = 44).
     */
    override fun displayMediumFontFamily(): FontFamily = FontFamily.Default
    override fun displayMediumFontSize(): Float = 45f
    override fun displayMediumFontWeight(): Int = 400
    override fun displayMediumLineHeight(): Float = 52f
    override fun displaySmallFontFamily(): FontFamily = FontFamily.Default
    override fun displaySmallFontSize(): Float = 36f
    override fun displaySmallFontWeight(): Int = 400
    override fun displaySmallLineHeight(): Float = 44f
    /**
     * Each headline line height is exactly the size plus 8: 32/40, 28/36 and 24/32, all at the
     * regular weight 400.
     */
    override fun headlineLargeFontFamily(): FontFamily = FontFamily.Default
    override fun headlineLargeFontSize(): Float = 32f
    override fun headlineLargeFontWeight(): Int = 400
    override fun headlineLargeLineHeight(): Float = 40f
    override fun headlineMediumFontFamily(): FontFamily = FontFamily.Default
    override fun headlineMediumFontSize(): Float = 28f
    override fun headlineMediumFontWeight(): Int = 400
    override fun headlineMediumLineHeight(): Float = 36f
    override fun headlineSmallFontFamily(): FontFamily = FontFamily.Default
    override fun headlineSmallFontSize(): Float = 24f
    override fun headlineSmallFontWeight(): Int = 400
    override fun headlineSmallLineHeight(): Float = 32f
    override fun titleLargeFontFamily(): FontFamily = FontFamily.Default
    override fun titleLargeFontSize(): Float = 22f
    override fun titleLargeFontWeight(): Int = 400
    override fun titleLargeLineHeight(): Float = 28f
    /**
     * From titleMedium down the weight rises to 500 (medium), while titleLarge stays at 400. Sizes
     * 22, 16 and 14 take line heights 28, 24 and 20.
     */
    override fun titleMediumFontFamily(): FontFamily = FontFamily.Default
    override fun titleMediumFontSize(): Float = 16f
    override fun titleMediumFontWeight(): Int = 500
    override fun titleMediumLineHeight(): Float = 24f
    override fun titleSmallFontFamily(): FontFamily = FontFamily.Default
    override fun titleSmallFontSize(): Float = 14f
    override fun titleSmallFontWeight(): Int = 500
    override fun titleSmallLineHeight(): Float = 20f
    /**
     * Body styles keep weight 400 and tighten the line-height ratio as the size falls: 24/16 =
     * 1.5, 20/14 ≈ 1.43 and 16/12 ≈ 1.33.
     */
    override fun bodyLargeFontFamily(): FontFamily = FontFamily.Default
    override fun bodyLargeFontSize(): Float = 16f
    override fun bodyLargeFontWeight(): Int = 400
    override fun bodyLargeLineHeight(): Float = 24f
    override fun bodyMediumFontFamily(): FontFamily = FontFamily.Default
    override fun bodyMediumFontSize(): Float = 14f
    override fun bodyMediumFontWeight(): Int = 400
    override fun bodyMediumLineHeight(): Float = 20f
    override fun bodySmallFontFamily(): FontFamily = FontFamily.Default
    override fun bodySmallFontSize(): Float = 12f
    override fun bodySmallFontWeight(): Int = 400
    override fun bodySmallLineHeight(): Float = 16f
    /**
     * Labels reuse the bodyMedium and bodySmall sizes and line heights, 14/20 and 12/16, but at
     * weight 500, so a label beside body text of the same size reads heavier.
     */
    override fun labelLargeFontFamily(): FontFamily = FontFamily.Default
    override fun labelLargeFontSize(): Float = 14f
    override fun labelLargeFontWeight(): Int = 500
    override fun labelLargeLineHeight(): Float = 20f
    override fun labelMediumFontFamily(): FontFamily = FontFamily.Default
    override fun labelMediumFontSize(): Float = 12f
    override fun labelMediumFontWeight(): Int = 500
    override fun labelMediumLineHeight(): Float = 16f
}
