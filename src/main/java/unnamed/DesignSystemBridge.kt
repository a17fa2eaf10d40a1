package unnamed

import android.content.Context
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Typeface

// Design values resolved from a theme attribute id and a default resource id.
data class DesignSystemBridge(val context: Context) : PatientThemeColors {
    /**
     * Every member has no backing field, so each read calls its theme helper again
     * against the context's current theme. For fonts, each read also builds a new FontFamily
     * around a new Typeface, so nothing is cached and two reads of a font give distinct
     * instances. As a data class, equals, hashCode and copy depend on context alone.
     */
    override fun labelLargeFontFamily(): FontFamily =
        FontFamily(Typeface(context.themeFont(2130969727, 2131296263)))

    /**
     * Nine of the font families name 2131296263 as their default, so changing that resource
     * changes the default of all nine at once.
     */
    override fun displayMediumFontFamily(): FontFamily =
        FontFamily(Typeface(context.themeFont(2130969707, 2131296263)))

    /**
     * Ids are plain Int literals, so a swapped or mistyped id still compiles. Only these call
     * sites keep each attribute id paired with its default id. Each member stands alone, so the
     * order of declarations has no effect on any value.
     */
    override fun displayMediumFontWeight(): Int =
        context.themeInt(2130969710, 2131427427)

    /**
     * Colors and int values both come back as Int, so the compiler cannot catch a color member
     * wired to themeInt or the reverse; the helper must match the member kind.
     */
    override fun primary(): Int =
        context.themeColor(2130969672, 2131100590)

    override fun headlineMediumFontFamily(): FontFamily =
        FontFamily(Typeface(context.themeFont(2130969719, 2131296263)))

    override fun tertiary(): Int =
        context.themeColor(2130969684, 2131100603)

    /**
     * The body font families and displayLargeFontFamily share the default 2131296266 instead, so
     * those four change together when that resource changes.
     */
    override fun displayLargeFontFamily(): FontFamily =
        FontFamily(Typeface(context.themeFont(2130969703, 2131296266)))

    override fun bodySmallFontWeight(): Int =
        context.themeInt(2130969702, 2131427423)

    /**
     * Plain dp values go through themeDp and scaled ones through themeScaledDp. Both return Float,
     * so moving a member to the other helper compiles yet changes how its value is resolved,
     * even with the same ids.
     */
    override fun titleLargeLineHeight(): Float =
        context.themeDp(2130969737, 2131166182)

    override fun onBackground(): Int =
        context.themeColor(2130969652, 2131100569)

    override fun onDisabled(): Int =
        context.themeColor(2130969653, 2131100570)

    override fun onSuccess(): Int =
        context.themeColor(2130969661, 2131100578)

    override fun labelLargeLineHeight(): Float =
        context.themeDp(2130969729, 2131166178)

    override fun onSuccessContainer(): Int =
        context.themeColor(2130969662, 2131100579)

    override fun onSurfaceVariant(): Int =
        context.themeColor(2130969664, 2131100581)

    override fun bodyMediumLineHeight(): Float =
        context.themeDp(2130969697, 2131166156)

    override fun labelMediumLineHeight(): Float =
        context.themeDp(2130969733, 2131166180)

    override fun error(): Int =
        context.themeColor(2130969643, 2131100560)

    override fun headlineLargeFontFamily(): FontFamily =
        FontFamily(Typeface(context.themeFont(2130969715, 2131296263)))

    override fun info(): Int =
        context.themeColor(2130969646, 2131100563)

    override fun success(): Int =
        context.themeColor(2130969680, 2131100599)

    override fun surfaceTint(): Int =
        context.themeColor(2130969682, 2131100601)

    override fun titleSmallFontSize(): Float =
        context.themeScaledDp(2130969744, 2131166187)

    override fun onWarningContainer(): Int =
        context.themeColor(2130969667, 2131100584)

    override fun displayLargeLineHeight(): Float =
        context.themeDp(2130969705, 2131166160)

    override fun labelLargeFontSize(): Float =
        context.themeScaledDp(2130969728, 2131166179)

    override fun onErrorContainer(): Int =
        context.themeColor(2130969655, 2131100572)

    override fun titleMediumFontSize(): Float =
        context.themeScaledDp(2130969740, 2131166185)

    override fun disabled(): Int =
        context.themeColor(2130969641, 2131100558)

    override fun displaySmallFontWeight(): Int =
        context.themeInt(2130969714, 2131427428)

    override fun onHighlight(): Int =
        context.themeColor(2130969656, 2131100573)

    override fun highlight(): Int =
        context.themeColor(2130969645, 2131100562)

    override fun titleSmallFontWeight(): Int =
        context.themeInt(2130969746, 2131427437)

    override fun inverseSurface(): Int =
        context.themeColor(2130969650, 2131100567)

    override fun bodyMediumFontFamily(): FontFamily =
        FontFamily(Typeface(context.themeFont(2130969695, 2131296266)))

    override fun secondaryVariant(): Int =
        context.themeColor(2130969678, 2131100597)

    override fun headlineSmallFontSize(): Float =
        context.themeScaledDp(2130969724, 2131166177)

    override fun titleSmallLineHeight(): Float =
        context.themeDp(2130969745, 2131166186)

    override fun bodyMediumFontSize(): Float =
        context.themeScaledDp(2130969696, 2131166157)

    override fun surfaceVariant(): Int =
        context.themeColor(2130969683, 2131100602)

    override fun onSecondary(): Int =
        context.themeColor(2130969660, 2131100577)

    override fun labelMediumFontSize(): Float =
        context.themeScaledDp(2130969732, 2131166181)

    override fun warningContainer(): Int =
        context.themeColor(2130969690, 2131100609)

    override fun headlineSmallFontFamily(): FontFamily =
        FontFamily(Typeface(context.themeFont(2130969723, 2131296263)))

    override fun headlineLargeFontSize(): Float =
        context.themeScaledDp(2130969716, 2131166171)

    override fun titleLargeFontSize(): Float =
        context.themeScaledDp(2130969736, 2131166183)

    override fun bodyMediumFontWeight(): Int =
        context.themeInt(2130969698, 2131427422)

    override fun headlineMediumFontWeight(): Int =
        context.themeInt(2130969722, 2131427430)

    override fun inverseOnSurface(): Int =
        context.themeColor(2130969648, 2131100565)

    override fun onSurface(): Int =
        context.themeColor(2130969663, 2131100580)

    override fun bodySmallFontFamily(): FontFamily =
        FontFamily(Typeface(context.themeFont(2130969699, 2131296266)))

    override fun divider(): Int =
        context.themeColor(2130969642, 2131100559)

    override fun primaryVariant(): Int =
        context.themeColor(2130969674, 2131100592)

    override fun warning(): Int =
        context.themeColor(2130969689, 2131100608)

    override fun bodySmallLineHeight(): Float =
        context.themeDp(2130969701, 2131166158)

    override fun outlineVariant(): Int =
        context.themeColor(2130969669, 2131100586)

    override fun titleMediumFontWeight(): Int =
        context.themeInt(2130969742, 2131427436)

    override fun displaySmallFontFamily(): FontFamily =
        FontFamily(Typeface(context.themeFont(2130969711, 2131296263)))

    override fun titleMediumLineHeight(): Float =
        context.themeDp(2130969741, 2131166184)

    override fun bodySmallFontSize(): Float =
        context.themeScaledDp(2130969700, 2131166159)

    override fun onTertiary(): Int =
        context.themeColor(2130969665, 2131100582)

    override fun labelLargeFontWeight(): Int =
        context.themeInt(2130969730, 2131427433)

    override fun placeholder(): Int =
        context.themeColor(2130969671, 2131100589)

    override fun headlineSmallLineHeight(): Float =
        context.themeDp(2130969725, 2131166176)

    override fun onInfo(): Int =
        context.themeColor(2130969657, 2131100574)

    override fun displaySmallLineHeight(): Float =
        context.themeDp(2130969713, 2131166168)

    override fun primaryContainer(): Int =
        context.themeColor(2130969673, 2131100591)

    override fun bodyLargeFontWeight(): Int =
        context.themeInt(2130969694, 2131427421)

    override fun secondaryContainer(): Int =
        context.themeColor(2130969677, 2131100596)

    /**
     * getSurface is resolved exactly like the other colors, through themeColor with its own
     * attribute and default ids.
     */
    override fun getSurface(): Int =
        context.themeColor(2130969688, 2131100607)

    override fun link(): Int =
        context.themeColor(2130969651, 2131100568)

    override fun successContainer(): Int =
        context.themeColor(2130969681, 2131100600)

    override fun shadow(): Int =
        context.themeColor(2130969679, 2131100598)

    override fun tertiaryContainer(): Int =
        context.themeColor(2130969685, 2131100604)

    override fun scrim(): Int =
        context.themeColor(2130969675, 2131100593)

    override fun bodyLargeFontFamily(): FontFamily =
        FontFamily(Typeface(context.themeFont(2130969691, 2131296266)))

    override fun headlineMediumFontSize(): Float =
        context.themeScaledDp(2130969720, 2131166173)

    override fun displaySmallFontSize(): Float =
        context.themeScaledDp(2130969712, 2131166169)

    override fun visitedLink(): Int =
        context.themeColor(2130969687, 2131100606)

    override fun onError(): Int =
        context.themeColor(2130969654, 2131100571)

    override fun bodyLargeLineHeight(): Float =
        context.themeDp(2130969693, 2131166154)

    override fun tertiaryVariant(): Int =
        context.themeColor(2130969686, 2131100605)

    override fun headlineLargeLineHeight(): Float =
        context.themeDp(2130969717, 2131166170)

    override fun displayLargeFontWeight(): Int =
        context.themeInt(2130969706, 2131427424)

    override fun labelMediumFontWeight(): Int =
        context.themeInt(2130969734, 2131427434)

    override fun errorContainer(): Int =
        context.themeColor(2130969644, 2131100561)

    override fun overlay(): Int =
        context.themeColor(2130969670, 2131100588)

    override fun border(): Int =
        context.themeColor(2130969640, 2131100557)

    override fun background(): Int =
        context.themeColor(2130969639, 2131100556)

    override fun bodyLargeFontSize(): Float =
        context.themeScaledDp(2130969692, 2131166155)

    override fun displayMediumFontSize(): Float =
        context.themeScaledDp(2130969708, 2131166167)

    override fun outline(): Int =
        context.themeColor(2130969668, 2131100585)

    override fun onPrimary(): Int =
        context.themeColor(2130969658, 2131100575)

    override fun titleLargeFontWeight(): Int =
        context.themeInt(2130969738, 2131427435)

    override fun secondary(): Int =
        context.themeColor(2130969676, 2131100595)

    override fun inversePrimary(): Int =
        context.themeColor(2130969649, 2131100566)

    override fun titleMediumFontFamily(): FontFamily =
        FontFamily(Typeface(context.themeFont(2130969739, 2131296263)))

    override fun headlineLargeFontWeight(): Int =
        context.themeInt(2130969718, 2131427429)

    override fun displayLargeFontSize(): Float =
        context.themeScaledDp(2130969704, 2131166161)

    override fun displayMediumLineHeight(): Float =
        context.themeDp(2130969709, 2131166166)

    override fun labelMediumFontFamily(): FontFamily =
        FontFamily(Typeface(context.themeFont(2130969731, 2131296263)))

    override fun onPrimaryContainer(): Int =
        context.themeColor(2130969659, 2131100576)

    override fun titleLargeFontFamily(): FontFamily =
        FontFamily(Typeface(context.themeFont(2130969735, 2131296263)))

    override fun onWarning(): Int =
        context.themeColor(2130969666, 2131100583)

    override fun headlineSmallFontWeight(): Int =
        context.themeInt(2130969726, 2131427432)

    override fun headlineMediumLineHeight(): Float =
        context.themeDp(2130969721, 2131166172)

    override fun infoContainer(): Int =
        context.themeColor(2130969647, 2131100564)

    /**
     * titleSmallFontFamily is the only member whose default is 2131296264, so that resource affects this
     * font alone.
     */
    override fun titleSmallFontFamily(): FontFamily =
        FontFamily(Typeface(context.themeFont(2130969743, 2131296264)))
}
