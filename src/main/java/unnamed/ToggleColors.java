/*
 * Holds four packed colour values and, during composition, picks one of a pair by a boolean and
 * remembers it as mutable state inside a replaceable group. rememberActiveColor chooses between
 * activeColor and activeContentColor, and rememberInactiveColor between inactiveColor and
 * inactiveContentColor. equals and hashCode both cover all four colours, so instances with equal
 * colours are interchangeable as keys.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import org.jetbrains.annotations.NotNull;

public final class ToggleColors {
    public final long activeColor;
    public final long inactiveColor;
    public final long activeContentColor;
    public final long inactiveContentColor;

    public ToggleColors(long activeColor, long inactiveColor, long activeContentColor, long inactiveContentColor) {
        super();
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.activeContentColor = activeContentColor;
        this.inactiveContentColor = inactiveContentColor;
    }

    @NotNull
    public final ValueState rememberActiveColor(boolean isActive, Composer composer) {
        // Start and end calls must pair up around the remember call so the remembered state is
        // keyed to this group; each method passes its own constant key.
        composer.startReplaceableGroup(-655254499);
        // isActive false selects the content colour, not inactiveColor: rememberActiveColor(false)
        // yields activeContentColor.
        long color2 = isActive ? activeColor : activeContentColor;
        ValueState state = MapUtils2.rememberMutableState(new ColorValue(color2), composer);
        composer.endReplaceableGroup();
        return state;
    }

    @NotNull
    public final ValueState rememberInactiveColor(boolean isActive, Composer composer) {
        composer.startReplaceableGroup(-2133647540);
        long color2 = isActive ? inactiveColor : inactiveContentColor;
        ValueState state = MapUtils2.rememberMutableState(new ColorValue(color2), composer);
        composer.endReplaceableGroup();
        return state;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact class; null or any other type returns false before any colour is
        // compared.
        if (other == null || ToggleColors.class != other.getClass()) {
            return false;
        }
        ToggleColors colors = (ToggleColors) other;
        if (!ColorValue.isEqual(this.activeColor, colors.activeColor)) {
            return false;
        }
        if (!ColorValue.isEqual(this.inactiveColor, colors.inactiveColor)) {
            return false;
        }
        if (!ColorValue.isEqual(this.activeContentColor, colors.activeContentColor)) {
            return false;
        }
        if (!ColorValue.isEqual(this.inactiveContentColor, colors.inactiveContentColor)) {
            return false;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        int unspecified = ColorValue.UNSPECIFIED;
        LongValue.Companion companion = LongValue.Companion;
        // Folds the colours in field order with multiplier 31 via ProtobufHelper.hashLong;
        // inactiveContentColor's hash is added last without a further multiply.
        int hash = Long.hashCode(this.activeColor) * 31;
        hash = ProtobufHelper.hashLong(this.inactiveColor, hash, 31);
        hash = ProtobufHelper.hashLong(this.activeContentColor, hash, 31);
        return Long.hashCode(this.inactiveContentColor) + hash;
    }
}
