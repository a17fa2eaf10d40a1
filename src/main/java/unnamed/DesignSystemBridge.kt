/*
 * Resolves every value of PatientThemeColors from the held Context: each member calls one theme
 * helper with an R.attr id and a default resource id. Colors go through themeColor, font weights
 * through themeInt, line heights through themeDp, font sizes through themeScaledDp, and font
 * families through themeFont, whose result is wrapped in a Compose Typeface and then a FontFamily.
 * Display, headline, title and body come in large, medium and small, and label in large and
 * medium. Each of these fourteen styles has one member each for family, weight, size and line
 * height. Members share only the context and can be called in any order.
 */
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
        FontFamily(Typeface(context.themeFont(R.attr.patientLabelLargeFontFamily, 2131296263)))

    /**
     * Nine of the font families name 2131296263 as their default, so changing that resource
     * changes the default of all nine at once.
     */
    override fun displayMediumFontFamily(): FontFamily =
        FontFamily(Typeface(context.themeFont(R.attr.patientDisplayMediumFontFamily, 2131296263)))

    /**
     * Only these call sites keep each attribute paired with its default. The font defaults are
     * still plain Int ids. Each member stands alone, so the order of declarations has no effect
     * on any value.
     */
    override fun displayMediumFontWeight(): Int =
        context.themeInt(R.attr.patientDisplayMediumFontWeight, R.integer.patient_display_medium_font_weight)

    /**
     * Colors and int values both come back as Int, so the compiler cannot catch a color member
     * wired to themeInt or the reverse; the helper must match the member kind.
     */
    override fun primary(): Int =
        context.themeColor(R.attr.patientPrimary, R.color.patient_primary)

    /**
     * Family and weight of one style are separate members: headlineMediumFontFamily never reads
     * patientHeadlineMediumFontWeight, so a caller building a text style must combine the two
     * results itself.
     */
    override fun headlineMediumFontFamily(): FontFamily =
        FontFamily(Typeface(context.themeFont(R.attr.patientHeadlineMediumFontFamily, 2131296263)))

    /**
     * tertiary, onTertiary, tertiaryContainer and tertiaryVariant each read their own attribute,
     * so a theme that sets one of them leaves the other three on their own lookups; unlike
     * primary, tertiary has no on-container member.
     */
    override fun tertiary(): Int =
        context.themeColor(R.attr.patientTertiary, R.color.patient_tertiary)

    /**
     * The body font families and displayLargeFontFamily share the default 2131296266 instead, so
     * those four change together when that resource changes.
     */
    override fun displayLargeFontFamily(): FontFamily =
        FontFamily(Typeface(context.themeFont(R.attr.patientDisplayLargeFontFamily, 2131296266)))

    /**
     * The weight comes back as the raw Int from themeInt with no conversion to a Compose
     * FontWeight, so any mapping or range check happens wherever a caller turns it into a weight.
     */
    override fun bodySmallFontWeight(): Int =
        context.themeInt(R.attr.patientBodySmallFontWeight, R.integer.patient_body_small_font_weight)

    /**
     * Plain dp values go through themeDp and scaled ones through themeScaledDp. Both return Float,
     * so moving a member to the other helper compiles yet changes how its value is resolved,
     * even with the same ids.
     */
    override fun titleLargeLineHeight(): Float =
        context.themeDp(R.attr.patientTitleLargeLineHeight, R.dimen.patient_title_large_line_height)

    /**
     * onBackground is resolved apart from background, and nothing here compares the two, so the
     * contrast between them depends only on what the theme and default resources supply.
     */
    override fun onBackground(): Int =
        context.themeColor(R.attr.patientOnBackground, R.color.patient_on_background)

    /**
     * onDisabled and disabled each pass only their own attribute and default, so neither member
     * falls back to the other.
     */
    override fun onDisabled(): Int =
        context.themeColor(R.attr.patientOnDisabled, R.color.patient_on_disabled)

    override fun onSuccess(): Int =
        context.themeColor(R.attr.patientOnSuccess, R.color.patient_on_success)

    /**
     * For labelLarge the line height goes through themeDp while labelLargeFontSize goes through
     * themeScaledDp, so the two values of one style are resolved by different helpers even though
     * both come back as Float.
     */
    override fun labelLargeLineHeight(): Float =
        context.themeDp(R.attr.patientLabelLargeLineHeight, R.dimen.patient_label_large_line_height)

    override fun onSuccessContainer(): Int =
        context.themeColor(R.attr.patientOnSuccessContainer, R.color.patient_on_success_container)

    override fun onSurfaceVariant(): Int =
        context.themeColor(R.attr.patientOnSurfaceVariant, R.color.patient_on_surface_variant)

    override fun bodyMediumLineHeight(): Float =
        context.themeDp(R.attr.patientBodyMediumLineHeight, R.dimen.patient_body_medium_line_height)

    override fun labelMediumLineHeight(): Float =
        context.themeDp(R.attr.patientLabelMediumLineHeight, R.dimen.patient_label_medium_line_height)

    /**
     * Unlike the font members, colors get no wrapper: the Int from themeColor is handed back
     * unchanged, so a caller that needs a Compose Color converts it itself.
     */
    override fun error(): Int =
        context.themeColor(R.attr.patientError, R.color.patient_error)

    override fun headlineLargeFontFamily(): FontFamily =
        FontFamily(Typeface(context.themeFont(R.attr.patientHeadlineLargeFontFamily, 2131296263)))

    override fun info(): Int =
        context.themeColor(R.attr.patientInfo, R.color.patient_info)

    override fun success(): Int =
        context.themeColor(R.attr.patientSuccess, R.color.patient_success)

    override fun surfaceTint(): Int =
        context.themeColor(R.attr.patientSurfaceTint, R.color.patient_surface_tint)

    /**
     * Each font size passes an R.attr id and an R.dimen default. Because every resource id is a
     * plain Int, handing themeScaledDp an R.integer or R.color id here would still compile.
     */
    override fun titleSmallFontSize(): Float =
        context.themeScaledDp(R.attr.patientTitleSmallFontSize, R.dimen.patient_title_small_font_size)

    override fun onWarningContainer(): Int =
        context.themeColor(R.attr.patientOnWarningContainer, R.color.patient_on_warning_container)

    /**
     * displayLargeLineHeight takes its default from patient_display_large_line_height, not from
     * the font size dimen, so changing the default of displayLargeFontSize leaves this line height
     * as it was.
     */
    override fun displayLargeLineHeight(): Float =
        context.themeDp(R.attr.patientDisplayLargeLineHeight, R.dimen.patient_display_large_line_height)

    override fun labelLargeFontSize(): Float =
        context.themeScaledDp(R.attr.patientLabelLargeFontSize, R.dimen.patient_label_large_font_size)

    /**
     * warning, success and error each come as a base, an on-color, a container and an on-container
     * color, and each of these is its own themeColor call with its own ids.
     */
    override fun onErrorContainer(): Int =
        context.themeColor(R.attr.patientOnErrorContainer, R.color.patient_on_error_container)

    override fun titleMediumFontSize(): Float =
        context.themeScaledDp(R.attr.patientTitleMediumFontSize, R.dimen.patient_title_medium_font_size)

    override fun disabled(): Int =
        context.themeColor(R.attr.patientDisabled, R.color.patient_disabled)

    /**
     * Each weight default is its own R.integer resource per style, so displaySmall can be given a
     * different weight from displayMedium by editing its resource alone.
     */
    override fun displaySmallFontWeight(): Int =
        context.themeInt(R.attr.patientDisplaySmallFontWeight, R.integer.patient_display_small_font_weight)

    /**
     * highlight and onHighlight form a base and on-color pair with no container member.
     */
    override fun onHighlight(): Int =
        context.themeColor(R.attr.patientOnHighlight, R.color.patient_on_highlight)

    override fun highlight(): Int =
        context.themeColor(R.attr.patientHighlight, R.color.patient_highlight)

    override fun titleSmallFontWeight(): Int =
        context.themeInt(R.attr.patientTitleSmallFontWeight, R.integer.patient_title_small_font_weight)

    /**
     * inverseSurface, inverseOnSurface and inversePrimary read their own attributes, so none of
     * them is derived here from surface or primary; each value comes only from its own attribute
     * or default.
     */
    override fun inverseSurface(): Int =
        context.themeColor(R.attr.patientInverseSurface, R.color.patient_inverse_surface)

    override fun bodyMediumFontFamily(): FontFamily =
        FontFamily(Typeface(context.themeFont(R.attr.patientBodyMediumFontFamily, 2131296266)))

    override fun secondaryVariant(): Int =
        context.themeColor(R.attr.patientSecondaryVariant, R.color.patient_secondary_variant)

    override fun headlineSmallFontSize(): Float =
        context.themeScaledDp(R.attr.patientHeadlineSmallFontSize, R.dimen.patient_headline_small_font_size)

    /**
     * titleSmallLineHeight, like every line height, is returned as read, with no relation enforced
     * between it and titleSmallFontSize.
     */
    override fun titleSmallLineHeight(): Float =
        context.themeDp(R.attr.patientTitleSmallLineHeight, R.dimen.patient_title_small_line_height)

    override fun bodyMediumFontSize(): Float =
        context.themeScaledDp(R.attr.patientBodyMediumFontSize, R.dimen.patient_body_medium_font_size)

    /**
     * The surface group spans getSurface, onSurface, surfaceVariant, onSurfaceVariant,
     * surfaceTint, inverseSurface and inverseOnSurface, and each is a separate lookup.
     */
    override fun surfaceVariant(): Int =
        context.themeColor(R.attr.patientSurfaceVariant, R.color.patient_surface_variant)

    override fun onSecondary(): Int =
        context.themeColor(R.attr.patientOnSecondary, R.color.patient_on_secondary)

    override fun labelMediumFontSize(): Float =
        context.themeScaledDp(R.attr.patientLabelMediumFontSize, R.dimen.patient_label_medium_font_size)

    override fun warningContainer(): Int =
        context.themeColor(R.attr.patientWarningContainer, R.color.patient_warning_container)

    override fun headlineSmallFontFamily(): FontFamily =
        FontFamily(Typeface(context.themeFont(R.attr.patientHeadlineSmallFontFamily, 2131296263)))

    /**
     * Traced for headlineLarge, the four members read patientHeadlineLargeFontFamily, FontWeight,
     * FontSize and LineHeight. Their defaults are 2131296263, patient_headline_large_font_weight,
     * patient_headline_large_font_size and patient_headline_large_line_height.
     */
    override fun headlineLargeFontSize(): Float =
        context.themeScaledDp(R.attr.patientHeadlineLargeFontSize, R.dimen.patient_headline_large_font_size)

    override fun titleLargeFontSize(): Float =
        context.themeScaledDp(R.attr.patientTitleLargeFontSize, R.dimen.patient_title_large_font_size)

    override fun bodyMediumFontWeight(): Int =
        context.themeInt(R.attr.patientBodyMediumFontWeight, R.integer.patient_body_medium_font_weight)

    override fun headlineMediumFontWeight(): Int =
        context.themeInt(R.attr.patientHeadlineMediumFontWeight, R.integer.patient_headline_medium_font_weight)

    override fun inverseOnSurface(): Int =
        context.themeColor(R.attr.patientInverseOnSurface, R.color.patient_inverse_on_surface)

    override fun onSurface(): Int =
        context.themeColor(R.attr.patientOnSurface, R.color.patient_on_surface)

    override fun bodySmallFontFamily(): FontFamily =
        FontFamily(Typeface(context.themeFont(R.attr.patientBodySmallFontFamily, 2131296266)))

    /**
     * divider, border and outline have distinct attributes and defaults, so changing
     * patient_divider affects divider() alone.
     */
    override fun divider(): Int =
        context.themeColor(R.attr.patientDivider, R.color.patient_divider)

    override fun primaryVariant(): Int =
        context.themeColor(R.attr.patientPrimaryVariant, R.color.patient_primary_variant)

    override fun warning(): Int =
        context.themeColor(R.attr.patientWarning, R.color.patient_warning)

    override fun bodySmallLineHeight(): Float =
        context.themeDp(R.attr.patientBodySmallLineHeight, R.dimen.patient_body_small_line_height)

    /**
     * outlineVariant passes only patientOutlineVariant and patient_outline_variant, so it never
     * falls back to outline's ids.
     */
    override fun outlineVariant(): Int =
        context.themeColor(R.attr.patientOutlineVariant, R.color.patient_outline_variant)

    override fun titleMediumFontWeight(): Int =
        context.themeInt(R.attr.patientTitleMediumFontWeight, R.integer.patient_title_medium_font_weight)

    override fun displaySmallFontFamily(): FontFamily =
        FontFamily(Typeface(context.themeFont(R.attr.patientDisplaySmallFontFamily, 2131296263)))

    override fun titleMediumLineHeight(): Float =
        context.themeDp(R.attr.patientTitleMediumLineHeight, R.dimen.patient_title_medium_line_height)

    override fun bodySmallFontSize(): Float =
        context.themeScaledDp(R.attr.patientBodySmallFontSize, R.dimen.patient_body_small_font_size)

    override fun onTertiary(): Int =
        context.themeColor(R.attr.patientOnTertiary, R.color.patient_on_tertiary)

    override fun labelLargeFontWeight(): Int =
        context.themeInt(R.attr.patientLabelLargeFontWeight, R.integer.patient_label_large_font_weight)

    /**
     * placeholder has no on-color or container companion and stands as a single color.
     */
    override fun placeholder(): Int =
        context.themeColor(R.attr.patientPlaceholder, R.color.patient_placeholder)

    override fun headlineSmallLineHeight(): Float =
        context.themeDp(R.attr.patientHeadlineSmallLineHeight, R.dimen.patient_headline_small_line_height)

    override fun onInfo(): Int =
        context.themeColor(R.attr.patientOnInfo, R.color.patient_on_info)

    override fun displaySmallLineHeight(): Float =
        context.themeDp(R.attr.patientDisplaySmallLineHeight, R.dimen.patient_display_small_line_height)

    /**
     * The primary group spans primary, onPrimary, primaryContainer, onPrimaryContainer,
     * primaryVariant and inversePrimary, and each is a separate themeColor call with its own ids.
     */
    override fun primaryContainer(): Int =
        context.themeColor(R.attr.patientPrimaryContainer, R.color.patient_primary_container)

    override fun bodyLargeFontWeight(): Int =
        context.themeInt(R.attr.patientBodyLargeFontWeight, R.integer.patient_body_large_font_weight)

    override fun secondaryContainer(): Int =
        context.themeColor(R.attr.patientSecondaryContainer, R.color.patient_secondary_container)

    /**
     * getSurface is resolved exactly like the other colors, through themeColor with its own
     * attribute and default ids.
     */
    override fun getSurface(): Int =
        context.themeColor(R.attr.patientSurface, R.color.patient_surface)

    /**
     * link and visitedLink have separate attributes and defaults, so the visited color matches
     * link only if the theme and resources make it so.
     */
    override fun link(): Int =
        context.themeColor(R.attr.patientLink, R.color.patient_link)

    override fun successContainer(): Int =
        context.themeColor(R.attr.patientSuccessContainer, R.color.patient_success_container)

    /**
     * shadow, scrim and overlay are plain colors resolved like any other, so any alpha they carry
     * comes from the resolved Int and not from code here.
     */
    override fun shadow(): Int =
        context.themeColor(R.attr.patientShadow, R.color.patient_shadow)

    override fun tertiaryContainer(): Int =
        context.themeColor(R.attr.patientTertiaryContainer, R.color.patient_tertiary_container)

    override fun scrim(): Int =
        context.themeColor(R.attr.patientScrim, R.color.patient_scrim)

    /**
     * bodyLargeFontFamily is built around the single face that themeFont returns for
     * patientBodyLargeFontFamily.
     */
    override fun bodyLargeFontFamily(): FontFamily =
        FontFamily(Typeface(context.themeFont(R.attr.patientBodyLargeFontFamily, 2131296266)))

    override fun headlineMediumFontSize(): Float =
        context.themeScaledDp(R.attr.patientHeadlineMediumFontSize, R.dimen.patient_headline_medium_font_size)

    override fun displaySmallFontSize(): Float =
        context.themeScaledDp(R.attr.patientDisplaySmallFontSize, R.dimen.patient_display_small_font_size)

    override fun visitedLink(): Int =
        context.themeColor(R.attr.patientVisitedLink, R.color.patient_visited_link)

    override fun onError(): Int =
        context.themeColor(R.attr.patientOnError, R.color.patient_on_error)

    override fun bodyLargeLineHeight(): Float =
        context.themeDp(R.attr.patientBodyLargeLineHeight, R.dimen.patient_body_large_line_height)

    override fun tertiaryVariant(): Int =
        context.themeColor(R.attr.patientTertiaryVariant, R.color.patient_tertiary_variant)

    override fun headlineLargeLineHeight(): Float =
        context.themeDp(R.attr.patientHeadlineLargeLineHeight, R.dimen.patient_headline_large_line_height)

    /**
     * displayLargeFontWeight uses patient_display_large_font_weight even though its family shares
     * 2131296266 with the body styles, so weight defaults and family defaults are unrelated
     * resources.
     */
    override fun displayLargeFontWeight(): Int =
        context.themeInt(R.attr.patientDisplayLargeFontWeight, R.integer.patient_display_large_font_weight)

    override fun labelMediumFontWeight(): Int =
        context.themeInt(R.attr.patientLabelMediumFontWeight, R.integer.patient_label_medium_font_weight)

    override fun errorContainer(): Int =
        context.themeColor(R.attr.patientErrorContainer, R.color.patient_error_container)

    override fun overlay(): Int =
        context.themeColor(R.attr.patientOverlay, R.color.patient_overlay)

    override fun border(): Int =
        context.themeColor(R.attr.patientBorder, R.color.patient_border)

    /**
     * background and getSurface are separate lookups, so changing patient_background does not move
     * the surface color.
     */
    override fun background(): Int =
        context.themeColor(R.attr.patientBackground, R.color.patient_background)

    override fun bodyLargeFontSize(): Float =
        context.themeScaledDp(R.attr.patientBodyLargeFontSize, R.dimen.patient_body_large_font_size)

    override fun displayMediumFontSize(): Float =
        context.themeScaledDp(R.attr.patientDisplayMediumFontSize, R.dimen.patient_display_medium_font_size)

    override fun outline(): Int =
        context.themeColor(R.attr.patientOutline, R.color.patient_outline)

    override fun onPrimary(): Int =
        context.themeColor(R.attr.patientOnPrimary, R.color.patient_on_primary)

    override fun titleLargeFontWeight(): Int =
        context.themeInt(R.attr.patientTitleLargeFontWeight, R.integer.patient_title_large_font_weight)

    /**
     * secondary, onSecondary, secondaryContainer and secondaryVariant are independent lookups, and
     * secondary has neither an inverse nor an on-container member.
     */
    override fun secondary(): Int =
        context.themeColor(R.attr.patientSecondary, R.color.patient_secondary)

    override fun inversePrimary(): Int =
        context.themeColor(R.attr.patientInversePrimary, R.color.patient_inverse_primary)

    override fun titleMediumFontFamily(): FontFamily =
        FontFamily(Typeface(context.themeFont(R.attr.patientTitleMediumFontFamily, 2131296263)))

    override fun headlineLargeFontWeight(): Int =
        context.themeInt(R.attr.patientHeadlineLargeFontWeight, R.integer.patient_headline_large_font_weight)

    override fun displayLargeFontSize(): Float =
        context.themeScaledDp(R.attr.patientDisplayLargeFontSize, R.dimen.patient_display_large_font_size)

    override fun displayMediumLineHeight(): Float =
        context.themeDp(R.attr.patientDisplayMediumLineHeight, R.dimen.patient_display_medium_line_height)

    override fun labelMediumFontFamily(): FontFamily =
        FontFamily(Typeface(context.themeFont(R.attr.patientLabelMediumFontFamily, 2131296263)))

    override fun onPrimaryContainer(): Int =
        context.themeColor(R.attr.patientOnPrimaryContainer, R.color.patient_on_primary_container)

    override fun titleLargeFontFamily(): FontFamily =
        FontFamily(Typeface(context.themeFont(R.attr.patientTitleLargeFontFamily, 2131296263)))

    override fun onWarning(): Int =
        context.themeColor(R.attr.patientOnWarning, R.color.patient_on_warning)

    /**
     * The default for headlineSmallFontWeight is its own patient_headline_small_font_weight, not
     * one shared with headlineMedium or headlineLarge.
     */
    override fun headlineSmallFontWeight(): Int =
        context.themeInt(R.attr.patientHeadlineSmallFontWeight, R.integer.patient_headline_small_font_weight)

    override fun headlineMediumLineHeight(): Float =
        context.themeDp(R.attr.patientHeadlineMediumLineHeight, R.dimen.patient_headline_medium_line_height)

    /**
     * info has a base, onInfo and infoContainer but no on-container member, unlike warning,
     * success and error.
     */
    override fun infoContainer(): Int =
        context.themeColor(R.attr.patientInfoContainer, R.color.patient_info_container)

    /**
     * titleSmallFontFamily is the only member whose default is 2131296264, so that resource affects this
     * font alone.
     */
    override fun titleSmallFontFamily(): FontFamily =
        FontFamily(Typeface(context.themeFont(R.attr.patientTitleSmallFontFamily, 2131296264)))
}
