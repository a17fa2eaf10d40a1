package unnamed

import androidx.compose.ui.text.TextStyle as TextColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Every style defaults to TextColor.Default, so callers set or copy() only the entries they
 * change.
 */
data class PatientTextStyles(
    val heading1: TextColor = TextColor.Default,
    val heading2: TextColor = TextColor.Default,
    val heading3: TextColor = TextColor.Default,
    val heading4: TextColor = TextColor.Default,
    val bodyL: TextColor = TextColor.Default,
    val bodyM: TextColor = TextColor.Default,
    val bodyS: TextColor = TextColor.Default,
    val bodyXs: TextColor = TextColor.Default,
    val labelL: TextColor = TextColor.Default,
    val labelM: TextColor = TextColor.Default,
    val labelS: TextColor = TextColor.Default,
    val labelXs: TextColor = TextColor.Default,
    val navBarTitle: TextColor = TextColor.Default,
    val tabBarTitle: TextColor = TextColor.Default,
) {
    // The names screens read, each pointing at one of the fourteen styles above.
    val body: TextColor get() = bodyM
    val bodyMedium: TextColor get() = bodyM
    val bodyStyle: TextColor get() = bodyM
    val body2: TextColor get() = bodyM
    val listItemText: TextColor get() = bodyM
    val valueStyle: TextColor get() = bodyM
    val bodyLarge: TextColor get() = bodyL
    val body1: TextColor get() = bodyL
    val bodySmall: TextColor get() = bodyS
    val caption: TextColor get() = bodyS
    val captionStyle: TextColor get() = bodyS
    val bannerText: TextColor get() = bodyS
    val bodyBold: TextColor get() = labelL
    val bold: TextColor get() = labelL
    val bodyEmphasis: TextColor get() = labelL
    val headline: TextColor get() = heading2
    val headlineSmall: TextColor get() = heading3
    val titleLarge: TextColor get() = heading3
    val heading: TextColor get() = heading3
    val headingStyle: TextColor get() = heading3
    val h6: TextColor get() = heading3
    val title: TextColor get() = heading4
    val titleMedium: TextColor get() = heading4
    val titleS: TextColor get() = heading4
    val titleStyle: TextColor get() = heading4
    val cardTitle: TextColor get() = heading4
    val sectionTitle: TextColor get() = heading4
    val subtitle: TextColor get() = heading4
    val subtitle1: TextColor get() = heading4
    val subheading: TextColor get() = heading4
    val subtitle2: TextColor get() = labelL
    val subtitle4: TextColor get() = labelM
    val label: TextColor get() = labelL
    val labelLarge: TextColor get() = labelL
    val labelStyle: TextColor get() = labelL
    val button: TextColor get() = labelL
    val buttonLabel: TextColor get() = labelL
    val labelMedium: TextColor get() = labelM
    val labelSmall: TextColor get() = labelS

    companion object {
        /** The text styles provided in the current composition. */
        val current: PatientTextStyles
            @Composable
            @ReadOnlyComposable
            get() = LocalPatientTextStyles.current

        val LocalStyles: ProvidableCompositionLocal<PatientTextStyles> get() = LocalPatientTextStyles

        // Read statically as AppTypography.<style>: the style of the current composition's styles.
        // h5 is one step above h6 (heading3), overline the smallest label.
        val h5: TextColor @Composable @ReadOnlyComposable get() = current.heading2
        val subtitle: TextColor @Composable @ReadOnlyComposable get() = current.subtitle
        val body: TextColor @Composable @ReadOnlyComposable get() = current.body
        val overline: TextColor @Composable @ReadOnlyComposable get() = current.labelXs
    }
}

/** The text styles under the name some screens use. */
typealias AppTypography = PatientTextStyles
