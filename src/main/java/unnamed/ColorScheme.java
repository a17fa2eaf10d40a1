/*
 * Holds nine colors for a component: container, border and content, each with a normal, a disabled
 * and a pressed variant. Each of the three Composable getters picks one variant from the enabled
 * and pressed flags. It wraps that color in remembered State inside its own replaceable group.
 * equals and hashCode take all nine fields into account.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import org.jetbrains.annotations.NotNull;

public final class ColorScheme {

    public final long borderColor;

    public final long borderDisabled;

    public final long borderPressed;

    public final long containerColor;

    public final long containerDisabled;

    public final long containerPressed;

    public final long contentColor;

    public final long contentDisabled;

    public final long contentPressed;

    /**
     * The argument order is container, border, content; then their three disabled variants; then
     * their three pressed variants.
     */
    public ColorScheme(long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8, long j9) {
        this.containerColor = j;
        this.borderColor = j2;
        this.contentColor = j3;
        this.containerDisabled = j4;
        this.borderDisabled = j5;
        this.contentDisabled = j6;
        this.containerPressed = j7;
        this.borderPressed = j8;
        this.contentPressed = j9;
    }

    @NotNull
    public final State borderColor(boolean enabled, boolean pressed, Composer composer) {
        // The start and end group calls must stay paired, and each getter uses its own fixed key,
        // so the three getters keep separate groups in the composition.
        composer.startReplaceableGroup(2025240134);
        // Disabled wins over pressed: with enabled false and pressed true, the result is
        // borderDisabled; with both true, it is borderPressed.
        long color = !enabled ? this.borderDisabled : !pressed ? this.borderColor : this.borderPressed;
        // rememberUpdatedState keeps the same State object across recompositions and updates its
        // value to the color chosen on this pass.
        State snapshotStateHolder = SnapshotStateKt.rememberUpdatedState(ColorValue.box(color), composer, 0);
        composer.endReplaceableGroup();
        return snapshotStateHolder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ColorScheme.class != obj.getClass()) {
            return false;
        }
        ColorScheme colorScheme = (ColorScheme) obj;
        // All nine colors are compared by value through ColorValue.areEqual.
        if (!ColorValue.areEqual(this.containerColor, colorScheme.containerColor) || !ColorValue.areEqual(this.borderColor, colorScheme.borderColor) || !ColorValue.areEqual(this.contentColor, colorScheme.contentColor) || !ColorValue.areEqual(this.containerDisabled, colorScheme.containerDisabled) || !ColorValue.areEqual(this.borderDisabled, colorScheme.borderDisabled) || !ColorValue.areEqual(this.contentDisabled, colorScheme.contentDisabled) || !ColorValue.areEqual(this.containerPressed, colorScheme.containerPressed) || !ColorValue.areEqual(this.borderPressed, colorScheme.borderPressed) || !ColorValue.areEqual(this.contentPressed, colorScheme.contentPressed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        UnsignedLong.Companion companion = UnsignedLong.Companion;
        // Each field is folded in with a multiplier of 31, starting from containerColor and ending
        // with contentPressed, so swapping two colors changes the hash.
        return Long.hashCode(this.contentPressed) + (Long.hashCode(this.borderPressed) + (Long.hashCode(this.containerPressed) + (Long.hashCode(this.contentDisabled) + (Long.hashCode(this.borderDisabled) + (Long.hashCode(this.containerDisabled) + (Long.hashCode(this.contentColor) + (Long.hashCode(this.borderColor) + Long.hashCode(this.containerColor) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31;
    }

    @NotNull
    public final State contentColor(boolean enabled, boolean pressed, Composer composer) {
        composer.startReplaceableGroup(189838188);
        // The same choice as in borderColor: disabled first, then pressed, otherwise the normal
        // content color.
        long color = !enabled ? this.contentDisabled : !pressed ? this.contentColor : this.contentPressed;
        State snapshotStateHolder = SnapshotStateKt.rememberUpdatedState(ColorValue.box(color), composer, 0);
        composer.endReplaceableGroup();
        return snapshotStateHolder;
    }

    @NotNull
    public final State containerColor(boolean enabled, boolean pressed, Composer composer) {
        composer.startReplaceableGroup(-403836585);
        // The same choice again: disabled first, then pressed, otherwise the normal container
        // color.
        long color = !enabled ? this.containerDisabled : !pressed ? this.containerColor : this.containerPressed;
        State snapshotStateHolder = SnapshotStateKt.rememberUpdatedState(ColorValue.box(color), composer, 0);
        composer.endReplaceableGroup();
        return snapshotStateHolder;
    }
}
