package unnamed;

import androidx.compose.runtime.State;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class StateHolder {

    /**
     * The only non-final field, so it can be assigned after construction.
     */
    public Interaction owner; 
    public final boolean enabled;
    @NotNull
    public final State<StateValue> state;
    @NotNull
    public final Animatable<Float, FloatVector> progress;
    @NotNull
    public final ArrayList items;

    public StateHolder(boolean z, @NotNull MutableState mutableState) {
        this.enabled = z;
        this.state = mutableState;
        // Every new holder starts with progress at 0 and an empty items list.
        this.progress = AnimatableFactory.create(0.0F);
        this.items = new ArrayList();
    }
}
