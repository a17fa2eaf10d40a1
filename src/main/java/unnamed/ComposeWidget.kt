/*
 * Wraps Compose content in a theme whose colors and text styles all come from one
 * PatientThemeColors source, which by default is built from the current Context. PatientTheme
 * reads that source into an AppColors set, a Material Colors set and a PatientTextStyles set. It
 * then provides these as composition locals, along with a ButtonTheme and a palette converted from
 * the Material colors. Inside that scope it opens MaterialTheme with the same Colors and with
 * Shapes taken from the provided button theme, so content can read either the custom locals or the
 * Material theme.
 */
@file:JvmName("ComposeWidget")

package unnamed

import android.content.res.Configuration
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Both defaults are read from composition locals at the call site, so a caller that passes neither
 * gets the Context-based source and the system night setting. The night check masks uiMode with
 * UI_MODE_NIGHT_MASK (0x30) and compares the result with UI_MODE_NIGHT_YES (0x20): a uiMode of
 * 0x21 masks to 0x20 and gives true, while 0x11 masks to 0x10 and gives false. Nothing here is
 * wrapped in remember, so every recomposition calls all the getters again and builds new theme
 * objects.
 */
@Composable
fun PatientTheme(
    modifier: PatientThemeColors = ContextPatientThemeColors(LocalContext.current),
    darkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit
) {
    // darkTheme only chooses which branch runs. Each getter's value is wrapped in a Compose Color,
    // and AppColors takes every color by position, so adding, dropping or reordering one argument
    // shifts every later color into the wrong slot.
    val appColors: AppColors = if (darkTheme) {
        AppColors(
            Color(modifier.background()),
            Color(modifier.getSurface()),
            Color(modifier.onBackground()),
            Color(modifier.onSurface()),
            Color(modifier.surfaceVariant()),
            Color(modifier.onSurfaceVariant()),
            Color(modifier.primary()),
            Color(modifier.primaryVariant()),
            Color(modifier.primaryContainer()),
            Color(modifier.onPrimaryContainer()),
            Color(modifier.inversePrimary()),
            Color(modifier.onPrimary()),
            Color(modifier.tertiary()),
            Color(modifier.tertiaryVariant()),
            Color(modifier.tertiaryContainer()),
            Color(modifier.onTertiary()),
            Color(modifier.secondary()),
            Color(modifier.secondaryVariant()),
            Color(modifier.secondaryContainer()),
            Color(modifier.onSecondary()),
            Color(modifier.success()),
            Color(modifier.onSuccess()),
            Color(modifier.successContainer()),
            Color(modifier.onSuccessContainer()),
            Color(modifier.warning()),
            Color(modifier.onWarning()),
            Color(modifier.warningContainer()),
            Color(modifier.onWarningContainer()),
            Color(modifier.info()),
            Color(modifier.onInfo()),
            Color(modifier.infoContainer()),
            Color(modifier.error()),
            Color(modifier.errorContainer()),
            Color(modifier.onError()),
            Color(modifier.onErrorContainer()),
            Color(modifier.outline()),
            Color(modifier.outlineVariant()),
            Color(modifier.divider()),
            Color(modifier.scrim()),
            Color(modifier.inverseSurface()),
            Color(modifier.inverseOnSurface()),
            Color(modifier.surfaceTint()),
            Color(modifier.disabled()),
            Color(modifier.onDisabled()),
            Color(modifier.link()),
            Color(modifier.visitedLink()),
            Color(modifier.highlight()),
            Color(modifier.onHighlight()),
            Color(modifier.shadow()),
            Color(modifier.overlay()),
            Color(modifier.border()),
            Color(modifier.placeholder())
        )
    } else {
        // Path taken when darkTheme is false. It must keep the same argument order as the branch
        // above so that both build AppColors with matching slots.
        AppColors(
            Color(modifier.background()),
            Color(modifier.getSurface()),
            Color(modifier.onBackground()),
            Color(modifier.onSurface()),
            Color(modifier.surfaceVariant()),
            Color(modifier.onSurfaceVariant()),
            Color(modifier.primary()),
            Color(modifier.primaryVariant()),
            Color(modifier.primaryContainer()),
            Color(modifier.onPrimaryContainer()),
            Color(modifier.inversePrimary()),
            Color(modifier.onPrimary()),
            Color(modifier.tertiary()),
            Color(modifier.tertiaryVariant()),
            Color(modifier.tertiaryContainer()),
            Color(modifier.onTertiary()),
            Color(modifier.secondary()),
            Color(modifier.secondaryVariant()),
            Color(modifier.secondaryContainer()),
            Color(modifier.onSecondary()),
            Color(modifier.success()),
            Color(modifier.onSuccess()),
            Color(modifier.successContainer()),
            Color(modifier.onSuccessContainer()),
            Color(modifier.warning()),
            Color(modifier.onWarning()),
            Color(modifier.warningContainer()),
            Color(modifier.onWarningContainer()),
            Color(modifier.info()),
            Color(modifier.onInfo()),
            Color(modifier.infoContainer()),
            Color(modifier.error()),
            Color(modifier.errorContainer()),
            Color(modifier.onError()),
            Color(modifier.onErrorContainer()),
            Color(modifier.outline()),
            Color(modifier.outlineVariant()),
            Color(modifier.divider()),
            Color(modifier.scrim()),
            Color(modifier.inverseSurface()),
            Color(modifier.inverseOnSurface()),
            Color(modifier.surfaceTint()),
            Color(modifier.disabled()),
            Color(modifier.onDisabled()),
            Color(modifier.link()),
            Color(modifier.visitedLink()),
            Color(modifier.highlight()),
            Color(modifier.onHighlight()),
            Color(modifier.shadow()),
            Color(modifier.overlay()),
            Color(modifier.border()),
            Color(modifier.placeholder())
        )
    }

    // secondary and secondaryVariant fill the third and fourth positions. The last argument is
    // true in both branches.
    val colors: Colors = if (darkTheme)
        // Positional, like AppColors, so the order must follow the Colors constructor.
        Colors(
            Color(modifier.primary()),
            Color(modifier.primaryVariant()),
            Color(modifier.secondary()),
            Color(modifier.secondaryVariant()),
            Color(modifier.background()),
            Color(modifier.getSurface()),
            Color(modifier.error()),
            Color(modifier.onPrimary()),
            Color(modifier.onSecondary()),
            Color(modifier.onBackground()),
            Color(modifier.onSurface()),
            Color(modifier.onError()),
            true
        )
    else
        Colors(
            Color(modifier.primary()),
            Color(modifier.primaryVariant()),
            Color(modifier.secondary()),
            Color(modifier.secondaryVariant()),
            Color(modifier.background()),
            Color(modifier.getSurface()),
            Color(modifier.error()),
            Color(modifier.onPrimary()),
            Color(modifier.onSecondary()),
            Color(modifier.onBackground()),
            Color(modifier.onSurface()),
            Color(modifier.onError()),
            true
        )

    // Created anew on each composition with the argument 0 and provided below; its small, medium
    // and large shapes are what MaterialTheme later receives as Shapes.
    val buttonTheme = ButtonTheme(0)
    // Each TextStyle reads four values from the source: font family, font size and line height
    // (both turned into sp), and weight. A size of 57 becomes 57.sp, for example. FontWeight
    // requires a weight from 1 to 1000 and throws outside that range. The styles are passed by
    // position, display through label, so their order must follow the PatientTextStyles
    // constructor.
    val patientTextStyles = PatientTextStyles(
        TextStyle(
            fontFamily = modifier.displayLargeFontFamily(),
            fontSize = modifier.displayLargeFontSize().sp,
            fontWeight = FontWeight(modifier.displayLargeFontWeight()),
            lineHeight = modifier.displayLargeLineHeight().sp,
        ),
        TextStyle(
            fontFamily = modifier.displayMediumFontFamily(),
            fontSize = modifier.displayMediumFontSize().sp,
            fontWeight = FontWeight(modifier.displayMediumFontWeight()),
            lineHeight = modifier.displayMediumLineHeight().sp,
        ),
        TextStyle(
            fontFamily = modifier.displaySmallFontFamily(),
            fontSize = modifier.displaySmallFontSize().sp,
            fontWeight = FontWeight(modifier.displaySmallFontWeight()),
            lineHeight = modifier.displaySmallLineHeight().sp,
        ),
        TextStyle(
            fontFamily = modifier.headlineLargeFontFamily(),
            fontSize = modifier.headlineLargeFontSize().sp,
            fontWeight = FontWeight(modifier.headlineLargeFontWeight()),
            lineHeight = modifier.headlineLargeLineHeight().sp,
        ),
        TextStyle(
            fontFamily = modifier.headlineMediumFontFamily(),
            fontSize = modifier.headlineMediumFontSize().sp,
            fontWeight = FontWeight(modifier.headlineMediumFontWeight()),
            lineHeight = modifier.headlineMediumLineHeight().sp,
        ),
        TextStyle(
            fontFamily = modifier.headlineSmallFontFamily(),
            fontSize = modifier.headlineSmallFontSize().sp,
            fontWeight = FontWeight(modifier.headlineSmallFontWeight()),
            lineHeight = modifier.headlineSmallLineHeight().sp,
        ),
        TextStyle(
            fontFamily = modifier.titleLargeFontFamily(),
            fontSize = modifier.titleLargeFontSize().sp,
            fontWeight = FontWeight(modifier.titleLargeFontWeight()),
            lineHeight = modifier.titleLargeLineHeight().sp,
        ),
        TextStyle(
            fontFamily = modifier.titleMediumFontFamily(),
            fontSize = modifier.titleMediumFontSize().sp,
            fontWeight = FontWeight(modifier.titleMediumFontWeight()),
            lineHeight = modifier.titleMediumLineHeight().sp,
        ),
        TextStyle(
            fontFamily = modifier.titleSmallFontFamily(),
            fontSize = modifier.titleSmallFontSize().sp,
            fontWeight = FontWeight(modifier.titleSmallFontWeight()),
            lineHeight = modifier.titleSmallLineHeight().sp,
        ),
        TextStyle(
            fontFamily = modifier.bodyLargeFontFamily(),
            fontSize = modifier.bodyLargeFontSize().sp,
            fontWeight = FontWeight(modifier.bodyLargeFontWeight()),
            lineHeight = modifier.bodyLargeLineHeight().sp,
        ),
        TextStyle(
            fontFamily = modifier.bodyMediumFontFamily(),
            fontSize = modifier.bodyMediumFontSize().sp,
            fontWeight = FontWeight(modifier.bodyMediumFontWeight()),
            lineHeight = modifier.bodyMediumLineHeight().sp,
        ),
        TextStyle(
            fontFamily = modifier.bodySmallFontFamily(),
            fontSize = modifier.bodySmallFontSize().sp,
            fontWeight = FontWeight(modifier.bodySmallFontWeight()),
            lineHeight = modifier.bodySmallLineHeight().sp,
        ),
        TextStyle(
            fontFamily = modifier.labelLargeFontFamily(),
            fontSize = modifier.labelLargeFontSize().sp,
            fontWeight = FontWeight(modifier.labelLargeFontWeight()),
            lineHeight = modifier.labelLargeLineHeight().sp,
        ),
        TextStyle(
            fontFamily = modifier.labelMediumFontFamily(),
            fontSize = modifier.labelMediumFontSize().sp,
            fontWeight = FontWeight(modifier.labelMediumFontWeight()),
            lineHeight = modifier.labelMediumLineHeight().sp,
        )
    )

    // All four values are provided together, so any content in this scope sees the custom colors,
    // button theme, text styles and the palette converted from the Material colors, all from the
    // same source.
    CompositionLocalProvider(
        LocalAppColors provides appColors,
        LocalButtonTheme provides buttonTheme,
        LocalPatientTextStyles provides patientTextStyles,
        ColorPaletteLocal.CURRENT provides colors.toColorPalette()
    ) {
        // Read inside the provider, this resolves to the buttonTheme provided just above rather
        // than any outer value.
        val buttonShapes = LocalButtonTheme.current
        // Typography() is built with no arguments, so the text styles above reach content only
        // through LocalPatientTextStyles. Shapes takes small, medium and large from the button theme.
        MaterialTheme(
            colors,
            Typography(),
            Shapes(
                buttonShapes.small,
                buttonShapes.medium,
                buttonShapes.large
            ),
            content
        )
    }
}
