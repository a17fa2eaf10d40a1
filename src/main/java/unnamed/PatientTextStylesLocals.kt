/*
 * Publishes one composition local of PatientTextStyles under several top-level and object-field
 * names, all bound to the same object, so a value provided under any name is read under every
 * other. Because the local is static, providing a new value recomposes the whole provided subtree;
 * with no provider, readers get a default PatientTextStyles().
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

/** The text styles PatientTheme provides. */
val LocalPatientTextStyles: ProvidableCompositionLocal<PatientTextStyles> = staticCompositionLocalOf { PatientTextStyles() }

/** LocalPatientTextStyles under the names some screens use. */
val LocalTypography: ProvidableCompositionLocal<PatientTextStyles> = LocalPatientTextStyles
val LocalTextStyles: ProvidableCompositionLocal<PatientTextStyles> = LocalPatientTextStyles
val LocalAppTypography: ProvidableCompositionLocal<PatientTextStyles> = LocalPatientTextStyles
/**
 * Without this, the JVM getter of localAppTypography would be getLocalAppTypography, the same as
 * LocalAppTypography's, and the two would clash.
 */
@get:JvmName("getLocalAppTypographyLower")
val localAppTypography: ProvidableCompositionLocal<PatientTextStyles> = LocalPatientTextStyles
val LocalDesignTypography: ProvidableCompositionLocal<PatientTextStyles> = LocalPatientTextStyles

/** Holder of the theme locals under the names some screens use. */
object ThemeColorLocals {
    @JvmField val LocalPatientTextStyles: ProvidableCompositionLocal<PatientTextStyles> = unnamed.LocalPatientTextStyles
    @JvmField val LocalTypography: ProvidableCompositionLocal<PatientTextStyles> = unnamed.LocalPatientTextStyles
    @JvmField val localTextStyles: ProvidableCompositionLocal<PatientTextStyles> = unnamed.LocalPatientTextStyles
    @JvmField val localColors: ProvidableCompositionLocal<PatientTextStyles> = unnamed.LocalPatientTextStyles
    /**
     * The one field here bound to the AppColors local rather than the text styles.
     */
    @JvmField val LOCAL: ProvidableCompositionLocal<AppColors> = LocalAppColors

    /** The text styles provided in the current composition. */
    val current: PatientTextStyles
        /**
         * The getter only reads the nearest provided value and adds no group to the composition.
         */
        @Composable
        @ReadOnlyComposable
        get() = unnamed.LocalPatientTextStyles.current
}
