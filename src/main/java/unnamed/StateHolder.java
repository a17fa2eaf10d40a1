/*
 * Holds the state of one interaction-driven effect. It keeps an enabled flag, a read-only view of
 * RippleAlpha state, a Float Animatable for progress, a raw list of items and a mutable owner
 * Interaction.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.Spring;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.runtime.State;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class StateHolder {

    public Interaction owner; 
    public final boolean enabled;
    @NotNull
    public final State<RippleAlpha> state;
    @NotNull
    public final Animatable<Float, AnimationVector1D> progress;
    @NotNull
    public final ArrayList items;

    /**
     * The MutableState is stored only as read-only State. progress starts at 0 with
     * Spring.DefaultDisplacementThreshold as its visibility threshold, and items starts empty.
     */
    public StateHolder(boolean z, @NotNull MutableState mutableState) {
        this.enabled = z;
        this.state = mutableState;
        this.progress = AnimatableKt.Animatable(0.0F, Spring.DefaultDisplacementThreshold);
        this.items = new ArrayList();
    }
}
