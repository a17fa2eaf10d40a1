/*
 * Factory that builds a new SheetState on each invocation, always starting Hidden, with the given
 * animation spec, enabled flag and state-change check, then attaches the density. Each call
 * returns a separate instance, so state is not shared between calls.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.unit.Density;

public final class StateFactory2 extends Lambda implements Function0 {
    public final SheetValue initialState;
    public final Function1<SheetValue, Boolean> onStateChange;
    public final Density scope;
    public final FlowTransformer<Float> animationSpec;
    public final boolean enabled;

    public StateFactory2(Density density, FlowTransformer animationSpec, Function1 onStateChange, boolean z) {
        super(0);
        this.initialState = SheetValue.Hidden;
        this.scope = density;
        this.animationSpec = animationSpec;
        this.onStateChange = onStateChange;
        this.enabled = z;
    }

    @Override
    public final Object invoke() {
        SheetState state = new SheetState(this.initialState, this.animationSpec, this.enabled, this.onStateChange);
        // Density is set after construction, so the state has no density until this line runs.
        state.density = this.scope;
        return state;
    }
}
