/*
 * Holds the app's fourteen text styles as one immutable value and maps many other style names onto
 * them. Screens read styles in one of three ways: from an instance, through
 * PatientTextStyles.current, or statically through the companion getters, and both static routes
 * go through LocalPatientTextStyles. The aliases are computed getters, not constructor properties.
 * So a copy() that changes one base style changes every alias pointing at it, and the aliases take
 * no part in equals, hashCode or toString.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Every style defaults to TextStyle.Default, so callers set or copy() only the entries they
 * change.
 */
data class PatientTextStyles(
    val heading1: TextStyle = TextStyle.Default,
    val heading2: TextStyle = TextStyle.Default,
    val heading3: TextStyle = TextStyle.Default,
    val heading4: TextStyle = TextStyle.Default,
    val bodyL: TextStyle = TextStyle.Default,
    val bodyM: TextStyle = TextStyle.Default,
    val bodyS: TextStyle = TextStyle.Default,
    val bodyXs: TextStyle = TextStyle.Default,
    val labelL: TextStyle = TextStyle.Default,
    val labelM: TextStyle = TextStyle.Default,
    val labelS: TextStyle = TextStyle.Default,
    val labelXs: TextStyle = TextStyle.Default,
    val navBarTitle: TextStyle = TextStyle.Default,
    val tabBarTitle: TextStyle = TextStyle.Default,
) {
    // The names screens read, each pointing at one of the fourteen styles above.
    val body: TextStyle get() = bodyM
    val bodyMedium: TextStyle get() = bodyM
    val bodyStyle: TextStyle get() = bodyM
    val body2: TextStyle get() = bodyM
    val listItemText: TextStyle get() = bodyM
    val valueStyle: TextStyle get() = bodyM
    val bodyLarge: TextStyle get() = bodyL
    val body1: TextStyle get() = bodyL
    val bodySmall: TextStyle get() = bodyS
    val caption: TextStyle get() = bodyS
    val captionStyle: TextStyle get() = bodyS
    val bannerText: TextStyle get() = bodyS
    val bodyBold: TextStyle get() = labelL
    val bold: TextStyle get() = labelL
    val bodyEmphasis: TextStyle get() = labelL
    /**
     * headline is the only instance alias of heading2, while heading1, bodyXs, labelXs,
     * navBarTitle and tabBarTitle have no instance alias at all.
     */
    val headline: TextStyle get() = heading2
    val headlineSmall: TextStyle get() = heading3
    val titleLarge: TextStyle get() = heading3
    val heading: TextStyle get() = heading3
    val headingStyle: TextStyle get() = heading3
    val h6: TextStyle get() = heading3
    val title: TextStyle get() = heading4
    val titleMedium: TextStyle get() = heading4
    val titleS: TextStyle get() = heading4
    val titleStyle: TextStyle get() = heading4
    val cardTitle: TextStyle get() = heading4
    val sectionTitle: TextStyle get() = heading4
    val subtitle: TextStyle get() = heading4
    val subtitle1: TextStyle get() = heading4
    val subheading: TextStyle get() = heading4
    /**
     * Unlike the other subtitle names, which read heading4, subtitle2 reads labelL and subtitle4
     * reads labelM.
     */
    val subtitle2: TextStyle get() = labelL
    val subtitle4: TextStyle get() = labelM
    val label: TextStyle get() = labelL
    val labelLarge: TextStyle get() = labelL
    val labelStyle: TextStyle get() = labelL
    val button: TextStyle get() = labelL
    val buttonLabel: TextStyle get() = labelL
    val labelMedium: TextStyle get() = labelM
    val labelSmall: TextStyle get() = labelS

    companion object {
        /** The text styles provided in the current composition. */
        val current: PatientTextStyles
            /**
             * ReadOnlyComposable fits because the getter only reads the composition local and
             * writes nothing to the composition.
             */
            @Composable
            @ReadOnlyComposable
            get() = LocalPatientTextStyles.current

        /**
         * Exposes the same local as a ProvidableCompositionLocal, so callers can supply a
         * different instance with CompositionLocalProvider.
         */
        val LocalStyles: ProvidableCompositionLocal<PatientTextStyles> get() = LocalPatientTextStyles

        // Read statically as AppTypography.<style>: the style of the current composition's styles.
        // h5 is one step above h6 (heading3), overline the smallest label.
        val h5: TextStyle @Composable @ReadOnlyComposable get() = current.heading2
        /**
         * These resolve through the instance aliases, so subtitle gives the current heading4 and
         * body the current bodyM.
         */
        val subtitle: TextStyle @Composable @ReadOnlyComposable get() = current.subtitle
        val body: TextStyle @Composable @ReadOnlyComposable get() = current.body
        val overline: TextStyle @Composable @ReadOnlyComposable get() = current.labelXs
    }
}

/** The text styles under the name some screens use. */
typealias AppTypography = PatientTextStyles
