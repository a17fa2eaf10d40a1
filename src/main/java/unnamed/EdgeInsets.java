/*
 * Holds four float values compared with Dp.areEqual and turns them into an animated elevation
 * State for a composable. rememberElevation remembers one FabElevationAnimator per interaction
 * source, starts two launched effects that use it, and returns the animator's value as State.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;

import org.jetbrains.annotations.NotNull;

public final class EdgeInsets {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public EdgeInsets(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EdgeInsets)) return false;
        EdgeInsets that = (EdgeInsets) other;
        return Dp.areEqual(this.left, that.left)
                && Dp.areEqual(this.top, that.top)
                && Dp.areEqual(this.right, that.right)
                && Dp.areEqual(this.bottom, that.bottom);
    }

    @Override
    public int hashCode() {
        // Combines the four float hashes as ((left*31 + top)*31 + right)*31 + bottom, so swapped
        // values hash differently.
        int result = Float.hashCode(this.left) * 31;
        result = (result + Float.hashCode(this.top)) * 31;
        result = (result + Float.hashCode(this.right)) * 31;
        return Float.hashCode(this.bottom) + result;
    }

    @NotNull
    public final State<androidx.compose.ui.unit.Dp> rememberElevation(@NotNull InteractionSource interactionSource, Composer composer, int changedFlags) {
        composer.startReplaceableGroup(-478475335);

        Object eo;
        composer.startReplaceableGroup(1157296644);
        boolean changed = composer.changed(interactionSource);
        eo = composer.rememberedValue();
        // The animator is rebuilt only when interactionSource changes; a change to the four values
        // alone keeps the remembered animator.
        if (changed || eo == Composer.Companion.getEmpty()) {
          eo = new FabElevationAnimator(this.left, this.top, this.right, this.bottom);
          composer.updateRememberedValue(eo);
        }

        composer.endReplaceableGroup();
        FabElevationAnimator animatable = (FabElevationAnimator) eo;

        // This effect is keyed on this, so it restarts whenever an EdgeInsets that is not equal is
        // passed; the second effect restarts when the interaction source changes.
        EffectsKt.LaunchedEffect(this, new FabElevationCoroutine(animatable, this), composer, 0);
        EffectsKt.LaunchedEffect(interactionSource,
                new FabElevationCollector(interactionSource, animatable), composer, 0);
        State<androidx.compose.ui.unit.Dp> animatedValue = animatable.animatable.asState();

        // Closes the outer group opened at the start of the method; the start and end calls must
        // stay paired.
        composer.endReplaceableGroup();
        return animatedValue;
    }
}
