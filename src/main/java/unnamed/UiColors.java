/*
 * Immutable set of eleven UI colors, each stored as a packed long, with value equality, hashing
 * and a readable toString. equals compares every field through ColorValue.equalsColor, hashCode
 * folds all eleven fields into one int, and toString formats each field through
 * ColorValue.colorToString in declaration order.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class UiColors {
    public final long surface;
    public final long staffText;
    public final long pulse;
    public final long timeText;
    public final long iconOutline;
    public final long iconForeground;
    public final long iconForegroundEnabled;
    public final long iconBackground;
    public final long iconBackgroundEnabled;
    public final long iconText;
    public final long upOrDeclineIcon;

    /**
     * Fields are set purely by position and the parameter names do not match them: the first
     * argument becomes surface, the fifth iconOutline, the eighth iconBackground and the eleventh
     * upOrDeclineIcon, so callers must follow field order.
     */
    public UiColors(long bgColor, long textColor, long energyColor, long buttonFillColor, long buttonOutlineColor, long buttonOutlineColor2, long buttonOutlineColor3, long iconColor, long iconColor2, long iconTextColor2, long textColor3) {
        this.surface = bgColor;
        this.staffText = textColor;
        this.pulse = energyColor;
        this.timeText = buttonFillColor;
        this.iconOutline = buttonOutlineColor;
        this.iconForeground = buttonOutlineColor2;
        this.iconForegroundEnabled = buttonOutlineColor3;
        this.iconBackground = iconColor;
        this.iconBackgroundEnabled = iconColor2;
        this.iconText = iconTextColor2;
        this.upOrDeclineIcon = textColor3;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any object that is not a UiColors, null included, is unequal.
        if (!(other instanceof UiColors)) {
            return false;
        }
        UiColors otherColors = (UiColors) other;
        // Stops at the first field that differs; all eleven fields must match for equality.
        if (!ColorValue.equalsColor(this.surface, otherColors.surface) || !ColorValue.equalsColor(this.staffText, otherColors.staffText) || !ColorValue.equalsColor(this.pulse, otherColors.pulse) || !ColorValue.equalsColor(this.timeText, otherColors.timeText) || !ColorValue.equalsColor(this.iconOutline, otherColors.iconOutline) || !ColorValue.equalsColor(this.iconForeground, otherColors.iconForeground) || !ColorValue.equalsColor(this.iconForegroundEnabled, otherColors.iconForegroundEnabled) || !ColorValue.equalsColor(this.iconBackground, otherColors.iconBackground) || !ColorValue.equalsColor(this.iconBackgroundEnabled, otherColors.iconBackgroundEnabled) || !ColorValue.equalsColor(this.iconText, otherColors.iconText) || !ColorValue.equalsColor(this.upOrDeclineIcon, otherColors.upOrDeclineIcon)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int companion = ColorValue.Companion;
        UnsignedLong.Kind kind = UnsignedLong.Companion;
        // Long.hashCode mixes the two 32-bit halves, so a surface of 5 hashes to 5 and starts
        // result at 155.
        int result = Long.hashCode(this.surface) * 31;
        // Each middle field is folded in by combineHash, which gets the running result and the
        // multiplier 31, in field order.
        result = ProtobufHelper.combineHash(this.staffText, result, 31);
        result = ProtobufHelper.combineHash(this.pulse, result, 31);
        result = ProtobufHelper.combineHash(this.timeText, result, 31);
        result = ProtobufHelper.combineHash(this.iconOutline, result, 31);
        result = ProtobufHelper.combineHash(this.iconForeground, result, 31);
        result = ProtobufHelper.combineHash(this.iconForegroundEnabled, result, 31);
        result = ProtobufHelper.combineHash(this.iconBackground, result, 31);
        result = ProtobufHelper.combineHash(this.iconBackgroundEnabled, result, 31);
        result = ProtobufHelper.combineHash(this.iconText, result, 31);
        // The last field's hash is added without another multiply by 31.
        return Long.hashCode(this.upOrDeclineIcon) + result;
    }

    @Override
    @NotNull
    public final String toString() {
        // Each color is formatted by ColorValue.colorToString rather than printed as a raw long.
        String surfaceString = ColorValue.colorToString(this.surface);
        String staffTextString = ColorValue.colorToString(this.staffText);
        String pulseString = ColorValue.colorToString(this.pulse);
        String timeTextString = ColorValue.colorToString(this.timeText);
        String iconOutlineString = ColorValue.colorToString(this.iconOutline);
        String iconForegroundString = ColorValue.colorToString(this.iconForeground);
        String iconForegroundEnabledString = ColorValue.colorToString(this.iconForegroundEnabled);
        String iconBackgroundString = ColorValue.colorToString(this.iconBackground);
        String iconBackgroundEnabledString = ColorValue.colorToString(this.iconBackgroundEnabled);
        String iconTextString = ColorValue.colorToString(this.iconText);
        String upOrDeclineIconString = ColorValue.colorToString(this.upOrDeclineIcon);
        // Yields UiColors(surface=..., staffText=..., ..., upOrDeclineIcon=...) in declaration
        // order; ConfigInvoker.concat appends the last value and the closing parenthesis.
        StringBuilder builder = new StringBuilder("UiColors(surface=").append(surfaceString).append(", staffText=").append(staffTextString).append(", pulse=").append(pulseString).append(", timeText=").append(timeTextString).append(", iconOutline=").append(iconOutlineString).append(", iconForeground=").append(iconForegroundString).append(", iconForegroundEnabled=").append(iconForegroundEnabledString).append(", iconBackground=").append(iconBackgroundString).append(", iconBackgroundEnabled=").append(iconBackgroundEnabledString).append(", iconText=").append(iconTextString).append(", upOrDeclineIcon=");
        return ConfigInvoker.concat(builder, upOrDeclineIconString, ")");
    }

}
