/*
 * Picks colors for a control from its state flags. It keeps 21 colors as raw long values. For each
 * FieldColors query it chooses one color from its boolean arguments and returns it as a ColorValue
 * inside Compose state. Every query opens a replaceable group under its own fixed key and closes
 * it before returning, so it must run during composition with the Composer it is given. Only
 * animatedContentColor can animate: it tweens to the chosen color when its first flag is true,
 * while the other queries pass the color straight to MapUtils2.rememberMutableState. equals and
 * hashCode cover all 21 colors, so instances built from the same values compare equal.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.foundation.interaction.InteractionSource;

public final class ButtonColors3 implements FieldColors
{
    /**
     * Each color is stored as the raw long that ColorValue wraps. The constructor assigns them in
     * declaration order, and equals and hashCode visit them in that same order.
     */
    public final long contentEnabled;
    public final long contentDisabled;
    public final long contentHovered;
    public final long contentPressed;
    public final long contentFocused;
    public final long contentError;
    public final long contentChecked;
    public final long contentUnchecked;
    public final long containerOff;
    public final long containerOn;
    public final long containerHovered;
    public final long containerFocused;
    public final long containerPressed;
    public final long containerDisabled;
    public final long trailingEnabled;
    public final long iconEnabled;
    public final long iconDisabled;
    public final long iconError;
    public final long iconHovered;
    public final long iconPressed;
    public final long iconFocused;

    /**
     * All 21 parameters are longs, so a swapped pair still compiles; callers must pass them in
     * exactly the field order.
     */
    public ButtonColors3(final long contentEnabled, final long contentDisabled, final long contentHovered, final long contentPressed, final long contentFocused, final long contentError, final long contentChecked, final long contentUnchecked, final long containerOff, final long containerOn, final long containerHovered, final long containerFocused, final long containerPressed, final long containerDisabled, final long trailingEnabled, final long iconEnabled, final long iconDisabled, final long iconError, final long iconHovered, final long iconPressed, final long iconFocused) {

        this.contentEnabled = contentEnabled;
        this.contentDisabled = contentDisabled;
        this.contentHovered = contentHovered;
        this.contentPressed = contentPressed;
        this.contentFocused = contentFocused;
        this.contentError = contentError;
        this.contentChecked = contentChecked;
        this.contentUnchecked = contentUnchecked;
        this.containerOff = containerOff;
        this.containerOn = containerOn;
        this.containerHovered = containerHovered;
        this.containerFocused = containerFocused;
        this.containerPressed = containerPressed;
        this.containerDisabled = containerDisabled;
        this.trailingEnabled = trailingEnabled;
        this.iconEnabled = iconEnabled;
        this.iconDisabled = iconDisabled;
        this.iconError = iconError;
        this.iconHovered = iconHovered;
        this.iconPressed = iconPressed;
        this.iconFocused = iconFocused;
    }

    @NotNull
    @Override
    public final MutableState trailingColor(final Composer composer) {
        // The fixed key identifies this group to the composer. Each method uses a different key,
        // and every start call is paired with an end call before the method returns.
        composer.startReplaceableGroup(-1423938813);
        // trailingColor takes no state flags, so its result always holds trailingEnabled.
        final MutableState rememberMutableState = MapUtils2.rememberMutableState(new ColorValue(this.trailingEnabled), composer);
        composer.endReplaceableGroup();
        return rememberMutableState;
    }

    @NotNull
    @Override
    public final State<ColorValue> animatedContentColor(final boolean b, final boolean b2, @NotNull final InteractionSource clickableNode, final Composer composer, final int n) {
        composer.startReplaceableGroup(998675979);
        // The caller's flags n are shifted right by 6 and masked with 0xE before being passed on.
        // For example, n = 384 gives 384 >> 6 = 6, and 6 & 0xE = 6. The returned Boolean state
        // decides the third branch below.
        final State booleanState = ReflectUtils.rememberBooleanState(clickableNode, composer, n >> 6 & 0xE);
        long long1;
        // Choice order: b false gives contentUnchecked; b true with b2 true gives contentChecked.
        // With b true and b2 false, it gives contentFocused when the interaction state is true and
        // contentError when it is false.
        if (!b) {
            long1 = this.contentUnchecked;
        }
        else if (b2) {
            long1 = this.contentChecked;
        }
        else if (((Boolean)booleanState.getValue()).booleanValue()) {
            long1 = this.contentFocused;
        }
        else {
            long1 = this.contentError;
        }
        State state;
        // The color animates only when b is true. The two branches use different group keys, so
        // flipping b makes the composer replace one group with the other instead of reusing the
        // animation's slots for plain state.
        if (b) {
            composer.startReplaceableGroup(-2054188841);
            // tween(150, 0, FastOutSlowIn) is a 150 ms transition with no delay, eased by the
            // standard fast-out-slow-in curve.
            state = ColorAnimations.animate(long1, AnimationSpecKt.tween(150, 0, EasingKt.getFastOutSlowInEasing()), null, composer, 48, 12);
            composer.endReplaceableGroup();
        }
        else {
            composer.startReplaceableGroup(-2054188736);
            state = MapUtils2.rememberMutableState(new ColorValue(long1), composer);
            composer.endReplaceableGroup();
        }
        // Closes the outer group opened at the method start. It must come after the inner branch's
        // end call, or the group nesting breaks.
        composer.endReplaceableGroup();
        return state;
    }

    @NotNull
    @Override
    public final MutableState iconColor(final boolean b, final Composer composer) {
        // b true gives iconPressed and false gives iconFocused; no interaction state is consulted.
        composer.startReplaceableGroup(264799724);
        final long long1;
        if (b) {
            long1 = this.iconPressed;
        }
        else {
            long1 = this.iconFocused;
        }
        final MutableState state = MapUtils2.rememberMutableState(new ColorValue(long1), composer);
        composer.endReplaceableGroup();
        return state;
    }

    @NotNull
    @Override
    public final MutableState contentColor(final boolean b, final Composer composer) {
        // b true gives contentEnabled and false gives contentDisabled.
        composer.startReplaceableGroup(9804418);
        final long contentEnabled = this.contentEnabled;
        final long long1;
        if (b) {
            long1 = contentEnabled;
        }
        else {
            long1 = this.contentDisabled;
        }
        final MutableState state = MapUtils2.rememberMutableState(new ColorValue(long1), composer);
        composer.endReplaceableGroup();
        return state;
    }

    @NotNull
    @Override
    public final MutableState iconStateColor(final boolean b, final boolean b2, @NotNull final InteractionSource clickableNode, final Composer composer) {
        composer.startReplaceableGroup(727091888);
        // Unlike animatedContentColor, this passes 0 as the flags and never animates. Choice
        // order: b false gives iconError; b and b2 true give iconHovered. With b true and b2
        // false, it gives iconEnabled when the interaction state is true and iconDisabled
        // otherwise.
        final State booleanState = ReflectUtils.rememberBooleanState(clickableNode, composer, 0);
        long long1;
        if (!b) {
            long1 = this.iconError;
        }
        else if (b2) {
            long1 = this.iconHovered;
        }
        else if (((Boolean)booleanState.getValue()).booleanValue()) {
            long1 = this.iconEnabled;
        }
        else {
            long1 = this.iconDisabled;
        }
        final MutableState state = MapUtils2.rememberMutableState(new ColorValue(long1), composer);
        composer.endReplaceableGroup();
        return state;
    }

    @NotNull
    @Override
    public final MutableState containerColorState(final boolean b, final boolean b2, final Composer composer) {
        // Chooses exactly as containerColor does: b false gives containerPressed, b and b2 true
        // give containerDisabled, and otherwise containerFocused. Only the group key and the
        // declared MutableState type differ, so the two methods keep separate groups.
        composer.startReplaceableGroup(225259054);
        long long1;
        if (!b) {
            long1 = this.containerPressed;
        }
        else if (b2) {
            long1 = this.containerDisabled;
        }
        else {
            long1 = this.containerFocused;
        }
        final MutableState state = MapUtils2.rememberMutableState(new ColorValue(long1), composer);
        composer.endReplaceableGroup();
        return state;
    }

    @NotNull
    @Override
    public final MutableState secondaryContainerColorState(final boolean b, final boolean b2, final Composer composer) {
        // Same choice as secondaryContainerColor: b false gives containerOn, b and b2 true give
        // containerHovered, and otherwise containerOff. Only the group key and declared return
        // type differ.
        composer.startReplaceableGroup(1016171324);
        long long1;
        if (!b) {
            long1 = this.containerOn;
        }
        else if (b2) {
            long1 = this.containerHovered;
        }
        else {
            long1 = this.containerOff;
        }
        final MutableState state = MapUtils2.rememberMutableState(new ColorValue(long1), composer);
        composer.endReplaceableGroup();
        return state;
    }

    @NotNull
    @Override
    public final MutableState contentHighlightColor(final boolean b, final Composer composer) {
        // b true gives contentPressed and false gives contentHovered.
        composer.startReplaceableGroup(-1446422485);
        final long contentPressed = this.contentPressed;
        final long contentHovered = this.contentHovered;
        long long1;
        if (b) {
            long1 = contentPressed;
        }
        else {
            long1 = contentHovered;
        }
        final MutableState state = MapUtils2.rememberMutableState(new ColorValue(long1), composer);
        composer.endReplaceableGroup();
        return state;
    }

    @NotNull
    @Override
    public final State containerColor(final boolean b, final boolean b2, final Composer composer) {
        // Declared as read-only State; containerColorState makes the same choice but returns it as
        // MutableState.
        composer.startReplaceableGroup(1383318157);
        final long n = this.containerPressed;
        final long containerDisabled = this.containerDisabled;
        long long1;
        if (!b) {
            long1 = n;
        }
        else if (b2) {
            long1 = containerDisabled;
        }
        else {
            long1 = this.containerFocused;
        }
        final MutableState state = MapUtils2.rememberMutableState(new ColorValue(long1), composer);
        composer.endReplaceableGroup();
        return state;
    }

    @NotNull
    @Override
    public final State secondaryContainerColor(final boolean b, final boolean b2, final Composer composer) {
        // Read-only counterpart of secondaryContainerColorState, making the same choice.
        composer.startReplaceableGroup(-1519634405);
        long long1;
        if (!b) {
            long1 = this.containerOn;
        }
        else if (b2) {
            long1 = this.containerHovered;
        }
        else {
            long1 = this.containerOff;
        }
        final MutableState state = MapUtils2.rememberMutableState(new ColorValue(long1), composer);
        composer.endReplaceableGroup();
        return state;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so this check accepts only another ButtonColors3; null gives false.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final ButtonColors3 buttonColors3 = (ButtonColors3)o;
        // Compares each color with ColorValue.areEqual in field order and stops at the first
        // mismatch.
        return ColorValue.areEqual(this.contentEnabled, buttonColors3.contentEnabled) && ColorValue.areEqual(this.contentDisabled, buttonColors3.contentDisabled) && ColorValue.areEqual(this.contentHovered, buttonColors3.contentHovered) && ColorValue.areEqual(this.contentPressed, buttonColors3.contentPressed) && ColorValue.areEqual(this.contentFocused, buttonColors3.contentFocused) && ColorValue.areEqual(this.contentError, buttonColors3.contentError) && ColorValue.areEqual(this.contentChecked, buttonColors3.contentChecked) && ColorValue.areEqual(this.contentUnchecked, buttonColors3.contentUnchecked) && ColorValue.areEqual(this.containerOff, buttonColors3.containerOff) && ColorValue.areEqual(this.containerOn, buttonColors3.containerOn) && ColorValue.areEqual(this.containerHovered, buttonColors3.containerHovered) && ColorValue.areEqual(this.containerFocused, buttonColors3.containerFocused) && ColorValue.areEqual(this.containerPressed, buttonColors3.containerPressed) && ColorValue.areEqual(this.containerDisabled, buttonColors3.containerDisabled) && ColorValue.areEqual(this.trailingEnabled, buttonColors3.trailingEnabled) && ColorValue.areEqual(this.iconEnabled, buttonColors3.iconEnabled) && ColorValue.areEqual(this.iconDisabled, buttonColors3.iconDisabled) && ColorValue.areEqual(this.iconError, buttonColors3.iconError) && ColorValue.areEqual(this.iconHovered, buttonColors3.iconHovered) && ColorValue.areEqual(this.iconPressed, buttonColors3.iconPressed) && ColorValue.areEqual(this.iconFocused, buttonColors3.iconFocused);
    }

    @Override
    public final int hashCode() {
        final int d = ColorValue.STABLE;
        final UnsignedLongValue.Companion companion = UnsignedLongValue.Companion;
        // Starts with Long.hashCode(contentEnabled) * 31, then passes that value with each next
        // field and 31 to HashUtils.combine, and finally adds Long.hashCode(iconFocused). A color
        // added to the class must be added both here and in equals.
        return Long.hashCode(this.iconFocused) + HashUtils.combine(this.iconPressed, HashUtils.combine(this.iconHovered, HashUtils.combine(this.iconError, HashUtils.combine(this.iconDisabled, HashUtils.combine(this.iconEnabled, HashUtils.combine(this.trailingEnabled, HashUtils.combine(this.containerDisabled, HashUtils.combine(this.containerPressed, HashUtils.combine(this.containerFocused, HashUtils.combine(this.containerHovered, HashUtils.combine(this.containerOn, HashUtils.combine(this.containerOff, HashUtils.combine(this.contentUnchecked, HashUtils.combine(this.contentChecked, HashUtils.combine(this.contentError, HashUtils.combine(this.contentFocused, HashUtils.combine(this.contentPressed, HashUtils.combine(this.contentHovered, HashUtils.combine(this.contentDisabled, Long.hashCode(this.contentEnabled) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }
}
