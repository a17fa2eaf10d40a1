/*
 * Each theme slot is mapped to one Android resource lookup. Colors go through
 * ContextCompat.getColor, font weights through Resources.getInteger, and sizes and line heights
 * through Resources.getDimension divided by the display density. Font families are built directly
 * from a font resource id and never touch context. Callers of PatientThemeColors receive plain Int
 * colors, Int weights, Float sizes and FontFamily values, so they never handle resource ids
 * themselves. Many slots share a resource id, so editing one resource can move several styles at
 * once. A context-backed lookup of an id that the context's resources lack throws
 * Resources.NotFoundException.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.core.content.ContextCompat

/** Resolves the theme's font families, colors, integers and dimensions from the given context's resources. */
data class DoktorPremiumBridge(val context: Context) : PatientThemeColors {
    /**
     * No member has a backing field, so each read repeats the lookup through context and nothing
     * is cached. As a data class holding only context, two bridges over the same context are
     * equal and hash alike. Every font is built from its id alone, with Font's default weight,
     * style and loading strategy.
     */
    override fun bodySmallFontFamily(): FontFamily =
        FontFamily(Font(2131296268))
    /**
     * bodyMediumFontFamily reads the same font id with the same arguments, so the two must
     * be edited together.
     */
    override fun bodyLargeFontFamily(): FontFamily =
        FontFamily(Font(2131296267))
    /**
     * The integer is returned exactly as stored, with no range check or mapping onto a FontWeight.
     * Any limits on valid weights are left to whoever consumes the value.
     */
    override fun headlineSmallFontWeight(): Int =
        context.resources.getInteger(2131427350)
    /**
     * ContextCompat.getColor resolves the id through the context, and on API 23 and later it
     * applies that context's theme. Two bridges over differently themed contexts can therefore
     * return different values for one id. The result is a packed ARGB Int, not a resource id.
     */
    override fun primary(): Int =
        ContextCompat.getColor(context, 2131099850)
    /**
     * Same id and arguments as bodySmallFontFamily, as are four more font families, so changing that
     * font id means changing all six members.
     */
    override fun displayLargeFontFamily(): FontFamily =
        FontFamily(Font(2131296268))
    override fun tertiary(): Int =
        ContextCompat.getColor(context, 2131099862)
    /**
     * headlineSmallFontFamily is also built by three more members with identical arguments, so
     * all four must change together.
     */
    override fun headlineSmallFontFamily(): FontFamily =
        FontFamily(Font(2131296269))
    /**
     * displaySmallFontWeight resolves this same id, so both return one value for a given context.
     */
    override fun displayMediumFontWeight(): Int =
        context.resources.getInteger(2131427346)
    /**
     * headlineLargeFontSize resolves this same id, so both return one value for a given
     * context.
     */
    override fun headlineLargeLineHeight(): Float =
        context.resources.getDimension(2131165398) / context.resources.displayMetrics.density
    override fun onBackground(): Int =
        ContextCompat.getColor(context, 2131099830)
    override fun onDisabled(): Int =
        ContextCompat.getColor(context, 2131099831)
    override fun onSuccess(): Int =
        ContextCompat.getColor(context, 2131099839)
    /**
     * This and bodySmallFontSize read one resource, and changing the id in only one of
     * them makes them disagree.
     */
    override fun bodySmallLineHeight(): Float =
        context.resources.getDimension(2131165394) / context.resources.displayMetrics.density
    override fun onSuccessContainer(): Int =
        ContextCompat.getColor(context, 2131099840)
    override fun onSurfaceVariant(): Int =
        ContextCompat.getColor(context, 2131099842)
    /**
     * getDimension returns device pixels, and dividing by density converts them back to
     * density-independent units. For example, 24 px on a density-2.0 display gives 12f, and 25 px
     * gives 12.5f because the Float division keeps the fraction. For a resource declared in sp,
     * getDimension has already applied the user's font scaling, so the quotient carries that
     * scaling too. It is not the bare sp number from the resource.
     */
    override fun bodySmallFontSize(): Float =
        context.resources.getDimension(2131165394) / context.resources.displayMetrics.density
    /**
     * displayMediumFontSize resolves this same id.
     */
    override fun displayMediumLineHeight(): Float =
        context.resources.getDimension(2131165396) / context.resources.displayMetrics.density
    override fun error(): Int =
        ContextCompat.getColor(context, 2131099821)
    /**
     * Constructing Font only records the id; the font data is read when Compose resolves the
     * family for text, so a bad font id surfaces there rather than in this call.
     */
    override fun displayMediumFontFamily(): FontFamily =
        FontFamily(Font(2131296268))
    override fun info(): Int =
        ContextCompat.getColor(context, 2131099824)
    override fun success(): Int =
        ContextCompat.getColor(context, 2131099858)
    override fun surfaceTint(): Int =
        ContextCompat.getColor(context, 2131099860)
    /**
     * titleSmallLineHeight reads 2131165422, a different id, so this style's size and line height
     * can be changed independently, unlike the display, headline and body styles.
     */
    override fun titleSmallFontSize(): Float =
        context.resources.getDimension(2131165423) / context.resources.displayMetrics.density
    override fun onWarningContainer(): Int =
        ContextCompat.getColor(context, 2131099845)
    override fun headlineLargeFontSize(): Float =
        context.resources.getDimension(2131165398) / context.resources.displayMetrics.density
    /**
     * displayLargeFontSize resolves this same id.
     */
    override fun displayLargeLineHeight(): Float =
        context.resources.getDimension(2131165395) / context.resources.displayMetrics.density
    override fun onErrorContainer(): Int =
        ContextCompat.getColor(context, 2131099833)
    /**
     * titleMediumLineHeight reads 2131165420 rather than this id, so the two values for this style
     * come from separate resources.
     */
    override fun titleMediumFontSize(): Float =
        context.resources.getDimension(2131165421) / context.resources.displayMetrics.density
    override fun disabled(): Int =
        ContextCompat.getColor(context, 2131099819)
    override fun labelLargeFontWeight(): Int =
        context.resources.getInteger(2131427351)
    override fun onHighlight(): Int =
        ContextCompat.getColor(context, 2131099834)
    override fun highlight(): Int =
        ContextCompat.getColor(context, 2131099823)
    override fun titleSmallFontWeight(): Int =
        context.resources.getInteger(2131427359)
    override fun inverseSurface(): Int =
        ContextCompat.getColor(context, 2131099828)
    override fun labelLargeFontFamily(): FontFamily =
        FontFamily(Font(2131296269))
    override fun secondaryVariant(): Int =
        ContextCompat.getColor(context, 2131099856)
    /**
     * bodyMediumFontSize resolves this same id.
     */
    override fun bodyMediumLineHeight(): Float =
        context.resources.getDimension(2131165393) / context.resources.displayMetrics.density
    override fun titleSmallLineHeight(): Float =
        context.resources.getDimension(2131165422) / context.resources.displayMetrics.density
    override fun displayLargeFontSize(): Float =
        context.resources.getDimension(2131165395) / context.resources.displayMetrics.density
    override fun surfaceVariant(): Int =
        ContextCompat.getColor(context, 2131099861)
    override fun onSecondary(): Int =
        ContextCompat.getColor(context, 2131099838)
    /**
     * displaySmallFontSize resolves this same id.
     */
    override fun displaySmallLineHeight(): Float =
        context.resources.getDimension(2131165397) / context.resources.displayMetrics.density
    override fun warningContainer(): Int =
        ContextCompat.getColor(context, 2131099868)
    /**
     * titleSmallFontFamily repeats this id and these arguments.
     */
    override fun titleMediumFontFamily(): FontFamily =
        FontFamily(Font(2131296270))
    /**
     * labelMediumLineHeight reads 2131165408, not this id, so size and line height for this style
     * are edited separately.
     */
    override fun labelMediumFontSize(): Float =
        context.resources.getDimension(2131165409) / context.resources.displayMetrics.density
    /**
     * headlineMediumFontSize resolves this same id.
     */
    override fun headlineMediumLineHeight(): Float =
        context.resources.getDimension(2131165399) / context.resources.displayMetrics.density
    /**
     * displayLargeFontWeight resolves this same id.
     */
    override fun bodySmallFontWeight(): Int =
        context.resources.getInteger(2131427345)
    override fun titleLargeFontWeight(): Int =
        context.resources.getInteger(2131427353)
    override fun inverseOnSurface(): Int =
        ContextCompat.getColor(context, 2131099826)
    override fun onSurface(): Int =
        ContextCompat.getColor(context, 2131099841)
    override fun labelMediumFontFamily(): FontFamily =
        FontFamily(Font(2131296269))
    override fun divider(): Int =
        ContextCompat.getColor(context, 2131099820)
    override fun primaryVariant(): Int =
        ContextCompat.getColor(context, 2131099852)
    override fun warning(): Int =
        ContextCompat.getColor(context, 2131099867)
    override fun displayMediumFontSize(): Float =
        context.resources.getDimension(2131165396) / context.resources.displayMetrics.density
    override fun outlineVariant(): Int =
        ContextCompat.getColor(context, 2131099847)
    override fun titleMediumFontWeight(): Int =
        context.resources.getInteger(2131427358)
    override fun bodyMediumFontFamily(): FontFamily =
        FontFamily(Font(2131296267))
    override fun titleMediumLineHeight(): Float =
        context.resources.getDimension(2131165420) / context.resources.displayMetrics.density
    override fun displaySmallFontSize(): Float =
        context.resources.getDimension(2131165397) / context.resources.displayMetrics.density
    override fun onTertiary(): Int =
        ContextCompat.getColor(context, 2131099843)
    override fun displayLargeFontWeight(): Int =
        context.resources.getInteger(2131427345)
    override fun placeholder(): Int =
        ContextCompat.getColor(context, 2131099849)
    /**
     * bodyLargeFontSize resolves this same id.
     */
    override fun bodyLargeLineHeight(): Float =
        context.resources.getDimension(2131165392) / context.resources.displayMetrics.density
    override fun onInfo(): Int =
        ContextCompat.getColor(context, 2131099835)
    /**
     * labelLargeFontSize reads 2131165407, so this line height is independent of the label-large
     * font size.
     */
    override fun labelLargeLineHeight(): Float =
        context.resources.getDimension(2131165406) / context.resources.displayMetrics.density
    override fun primaryContainer(): Int =
        ContextCompat.getColor(context, 2131099851)
    /**
     * bodyMediumFontWeight resolves this same id.
     */
    override fun bodyLargeFontWeight(): Int =
        context.resources.getInteger(2131427344)
    override fun secondaryContainer(): Int =
        ContextCompat.getColor(context, 2131099855)
    /**
     * It resolves color 2131099866, which no other member reads.
     */
    override fun getSurface(): Int =
        ContextCompat.getColor(context, 2131099866)
    override fun link(): Int =
        ContextCompat.getColor(context, 2131099829)
    override fun successContainer(): Int =
        ContextCompat.getColor(context, 2131099859)
    override fun shadow(): Int =
        ContextCompat.getColor(context, 2131099857)
    override fun tertiaryContainer(): Int =
        ContextCompat.getColor(context, 2131099863)
    override fun scrim(): Int =
        ContextCompat.getColor(context, 2131099853)
    override fun titleLargeFontFamily(): FontFamily =
        FontFamily(Font(2131296269))
    override fun titleLargeFontSize(): Float =
        context.resources.getDimension(2131165411) / context.resources.displayMetrics.density
    override fun labelLargeFontSize(): Float =
        context.resources.getDimension(2131165407) / context.resources.displayMetrics.density
    override fun visitedLink(): Int =
        ContextCompat.getColor(context, 2131099865)
    override fun onError(): Int =
        ContextCompat.getColor(context, 2131099832)
    override fun bodyLargeFontSize(): Float =
        context.resources.getDimension(2131165392) / context.resources.displayMetrics.density
    override fun tertiaryVariant(): Int =
        ContextCompat.getColor(context, 2131099864)
    override fun labelMediumLineHeight(): Float =
        context.resources.getDimension(2131165408) / context.resources.displayMetrics.density
    /**
     * headlineMediumFontWeight resolves this same id.
     */
    override fun headlineLargeFontWeight(): Int =
        context.resources.getInteger(2131427347)
    override fun displaySmallFontWeight(): Int =
        context.resources.getInteger(2131427346)
    override fun errorContainer(): Int =
        ContextCompat.getColor(context, 2131099822)
    /**
     * getColor keeps the alpha channel of the resource, so a translucent color comes back with
     * that alpha in the top eight bits of the Int.
     */
    override fun overlay(): Int =
        ContextCompat.getColor(context, 2131099848)
    override fun border(): Int =
        ContextCompat.getColor(context, 2131099818)
    override fun background(): Int =
        ContextCompat.getColor(context, 2131099817)
    override fun bodyMediumFontSize(): Float =
        context.resources.getDimension(2131165393) / context.resources.displayMetrics.density
    override fun headlineSmallFontSize(): Float =
        context.resources.getDimension(2131165405) / context.resources.displayMetrics.density
    override fun outline(): Int =
        ContextCompat.getColor(context, 2131099846)
    override fun onPrimary(): Int =
        ContextCompat.getColor(context, 2131099836)
    override fun headlineMediumFontWeight(): Int =
        context.resources.getInteger(2131427347)
    override fun secondary(): Int =
        ContextCompat.getColor(context, 2131099854)
    override fun inversePrimary(): Int =
        ContextCompat.getColor(context, 2131099827)
    override fun displaySmallFontFamily(): FontFamily =
        FontFamily(Font(2131296268))
    override fun labelMediumFontWeight(): Int =
        context.resources.getInteger(2131427352)
    override fun headlineMediumFontSize(): Float =
        context.resources.getDimension(2131165399) / context.resources.displayMetrics.density
    /**
     * headlineSmallFontSize reads 2131165405, so unlike the large and medium headline styles, this
     * style's size and line height are separate resources.
     */
    override fun headlineSmallLineHeight(): Float =
        context.resources.getDimension(2131165404) / context.resources.displayMetrics.density
    override fun headlineLargeFontFamily(): FontFamily =
        FontFamily(Font(2131296268))
    override fun onPrimaryContainer(): Int =
        ContextCompat.getColor(context, 2131099837)
    override fun titleSmallFontFamily(): FontFamily =
        FontFamily(Font(2131296270))
    override fun onWarning(): Int =
        ContextCompat.getColor(context, 2131099844)
    override fun bodyMediumFontWeight(): Int =
        context.resources.getInteger(2131427344)
    /**
     * titleLargeFontSize reads 2131165411, so this line height does not follow changes to the
     * title-large font size.
     */
    override fun titleLargeLineHeight(): Float =
        context.resources.getDimension(2131165410) / context.resources.displayMetrics.density
    override fun infoContainer(): Int =
        ContextCompat.getColor(context, 2131099825)
    override fun headlineMediumFontFamily(): FontFamily =
        FontFamily(Font(2131296268))
}
