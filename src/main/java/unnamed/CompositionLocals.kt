/*
 * Gathers composition locals from the card theme and from the Compose UI platform, giving each one
 * several names so callers written against any of those names read the same local. Every name in a
 * group is assigned the very same ProvidableCompositionLocal object, so a value provided through
 * one name is seen when reading through another. As @JvmField members of an object, Java reaches
 * them as static fields with no getter.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** Holder of the composition locals under the names the design-system files use. */
object CompositionLocals {
    /**
     * All five card-theme names, spacing included, hold the one LocalCardTheme, so their current
     * values are always equal.
     */
    @JvmField val LocalCardTheme: ProvidableCompositionLocal<CardTheme> = unnamed.LocalCardTheme
    @JvmField val localCardTheme: ProvidableCompositionLocal<CardTheme> = unnamed.LocalCardTheme
    @JvmField val cardTheme: ProvidableCompositionLocal<CardTheme> = unnamed.LocalCardTheme
    @JvmField val LOCAL_CARD_THEME: ProvidableCompositionLocal<CardTheme> = unnamed.LocalCardTheme
    @JvmField val spacing: ProvidableCompositionLocal<CardTheme> = unnamed.LocalCardTheme

    @JvmField val LocalDensity: ProvidableCompositionLocal<Density> = androidx.compose.ui.platform.LocalDensity
    @JvmField val density: ProvidableCompositionLocal<Density> = androidx.compose.ui.platform.LocalDensity
    @JvmField val DENSITY: ProvidableCompositionLocal<Density> = androidx.compose.ui.platform.LocalDensity
    @JvmField val LOCAL_DENSITY: ProvidableCompositionLocal<Density> = androidx.compose.ui.platform.LocalDensity

    @JvmField val LOCAL_LAYOUT_DIRECTION: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
    @JvmField val localFocusManager: ProvidableCompositionLocal<FocusManager> = LocalFocusManager
    @JvmField val LocalContext: ProvidableCompositionLocal<Context> = androidx.compose.ui.platform.LocalContext
    @JvmField val LOCAL_FONT_FAMILY_RESOLVER: ProvidableCompositionLocal<FontFamily.Resolver> = LocalFontFamilyResolver
    /**
     * LocalInspectionMode reads true while the composition runs in tooling preview and false in a
     * running app by default.
     */
    @JvmField val LOCAL_PREVIEW_MODE: ProvidableCompositionLocal<Boolean> = LocalInspectionMode
}
