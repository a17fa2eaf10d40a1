/*
 * Default dimensions, padding, text styles and colors for buttons, resolved from the theme's
 * composition locals. Each style or color function opens an outer replaceable group, consumes the
 * locals it needs inside small inner groups, and closes the outer group just before returning.
 * Every start must be matched by an end in the same order, or Compose's group tracking breaks.
 * buildColors mixes caller-supplied colors with theme colors, using bits of its changed argument
 * to pick which caller values are replaced by theme defaults.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.text.TextStyle;

import org.jetbrains.annotations.NotNull;

public final class ButtonDefaults {
    public static final float SMALL_DIMEN = 8;
    public static final float MEDIUM_DIMEN = 48;
    public static final float LARGE_DIMEN = 280;
    /**
     * HORIZONTAL_PADDING and VERTICAL_PADDING feed contentPadding.
     */
    public static final float HORIZONTAL_PADDING = 16;
    public static final float VERTICAL_PADDING = 12;
    /** The top bars' elevation: flat, like the screens' other top bars. */
    public static final float ELEVATION = 0;

    /**
     * Returns the theme's body M style with its text color set to the surface color at 38% alpha.
     */
    @NotNull
    public static TextStyle getDisabledTextStyle(Composer composer) {
        composer.startReplaceableGroup(518081419);
        composer.startReplaceableGroup(-794304100);
        PatientTextStyles localColors = (PatientTextStyles) composer.consume(ThemeColorLocals.localColors);
        composer.endReplaceableGroup();
        TextStyle textStyle = localColors.getBodyM();
        composer.startReplaceableGroup(1911301531);
        AppColors appColors = (AppColors) composer.consume(ColorKey.localAppColors);
        composer.endReplaceableGroup();

        TextStyle disabledTextStyle = ColorValue.withTextColor(
                textStyle,
                ColorValue.withAlpha(appColors.getSurface(), 0.38f));

        composer.endReplaceableGroup();
        return disabledTextStyle;
    }

    /**
     * Same body M style as getDisabledTextStyle, but with the full-opacity onSurface color as text
     * color.
     */
    @NotNull
    public static TextStyle getTextStyle(Composer composer) {
        composer.startReplaceableGroup(-960668158);
        composer.startReplaceableGroup(-794304100);
        PatientTextStyles localColors = (PatientTextStyles) composer.consume(ThemeColorLocals.localColors);
        composer.endReplaceableGroup();
        TextStyle textStyle = localColors.getBodyM();

        composer.startReplaceableGroup(1911301531);
        AppColors appColors = (AppColors) composer.consume(ColorKey.localAppColors);
        composer.endReplaceableGroup();
        TextStyle textStyleCopy$default = ColorValue.withTextColor(textStyle, appColors.getOnSurface());

        composer.endReplaceableGroup();
        return textStyleCopy$default;
    }

    /**
     * MapPadding receives 16, 12, 16, 12, with the horizontal value in the first and third
     * positions.
     */
    public static MapPadding contentPadding() {
        float f = HORIZONTAL_PADDING;
        float f2 = VERTICAL_PADDING;
        return new MapPadding(f, f2, f, f2);
    }

    /**
     * Builds a ButtonColors from 24 color slots. Bits of changed mark defaulted arguments: 1
     * replaces j with primary, 8 replaces j2 with surface at 12% alpha, 64 replaces j3 with
     * ColorValue.UNSPECIFIED, and 512 replaces j4 with surface at 38% alpha. Unmarked arguments
     * are used as given. Example: changed = 513 (1 | 512) takes primary and the 38% surface but
     * keeps the caller's j2 and j3.
     */
    @NotNull
    public static ButtonColors buildColors(long j, long j2, long j3, long j4, Composer composer, int changed) {
        long j6;
        composer.startReplaceableGroup(-1899771121);
        if ((changed & 1) != 0) {
            composer.startReplaceableGroup(1911301531);
            AppColors appColors = (AppColors) composer.consume(ColorKey.localAppColors);
            composer.endReplaceableGroup();
            j = appColors.getPrimary();
        }
        composer.startReplaceableGroup(1911301531);
        // The same composition local key is reused for every later read, and each read still gets
        // its own start/end group.
        CompositionLocal<AppColors> ra0 = ColorKey.localAppColors;
        AppColors appColors2 = (AppColors) composer.consume(ra0);
        composer.endReplaceableGroup();
        long j10 = appColors2.getPrimary();
        composer.startReplaceableGroup(1911301531);
        AppColors appColors3 = (AppColors) composer.consume(ra0);
        composer.endReplaceableGroup();
        long j11 = appColors3.getPrimary();
        if ((changed & 8) != 0) {
            composer.startReplaceableGroup(1911301531);
            AppColors appColors4 = (AppColors) composer.consume(ra0);
            composer.endReplaceableGroup();
            j2 = ColorValue.withAlpha(appColors4.getSurface(), 0.12f);
        }
        composer.startReplaceableGroup(1911301531);
        AppColors appColors5 = (AppColors) composer.consume(ra0);
        composer.endReplaceableGroup();
        long j12 = appColors5.getSecondary();
        composer.startReplaceableGroup(1911301531);
        AppColors appColors6 = (AppColors) composer.consume(ra0);
        composer.endReplaceableGroup();
        long j13 = appColors6.getTertiary();
        if ((changed & 64) != 0) {
            j6 = ColorValue.UNSPECIFIED;
        } else {
            j6 = j3;
        }
        composer.startReplaceableGroup(1911301531);
        AppColors appColors7 = (AppColors) composer.consume(ra0);
        composer.endReplaceableGroup();
        long j14 = appColors7.getBackground();
        composer.startReplaceableGroup(1911301531);
        AppColors appColors8 = (AppColors) composer.consume(ra0);
        composer.endReplaceableGroup();
        long j15 = appColors8.getOnSurface();
        if ((changed & 512) != 0) {
            composer.startReplaceableGroup(1911301531);
            AppColors appColors9 = (AppColors) composer.consume(ra0);
            composer.endReplaceableGroup();
            j4 = ColorValue.withAlpha(appColors9.getSurface(), 0.38f);
        }
        composer.startReplaceableGroup(1911301531);
        AppColors appColors10 = (AppColors) composer.consume(ra0);
        composer.endReplaceableGroup();
        // onSurface at 70% alpha, used for the last two slots.
        long j16 = ColorValue.withAlpha(appColors10.getOnSurface(), 0.7f);
        composer.startReplaceableGroup(1911301531);
        AppColors appColors11 = (AppColors) composer.consume(ra0);
        composer.endReplaceableGroup();
        long j17 = appColors11.getBackground();
        // Argument order must match the ButtonColors constructor. onSurface (j15), j4 and
        // background (j17) each fill several slots.
        ButtonColors buttonColors = new ButtonColors(j15, j4, j15, j15, j12, j13, j14, j6, j15, j4, j17, j15, j4, j17, j, j10, j11, j2, j15, j15, j4, j17, j16, j16);

        composer.endReplaceableGroup();
        return buttonColors;
    }
}
