/*
 * Function1 that flips a Compose boolean state on each call and makes no use of its argument's
 * value.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class ToggleHandler extends Lambda implements Function1 {
    public final MutableState<Boolean> $toggleState;

    public ToggleHandler(MutableState<Boolean> mutableState) {
        super(1);
        this.$toggleState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        MutableState<Boolean> mutableState = this.$toggleState;
        // Reads and then writes the state, so two calls in a row bring back the original value.
        mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
        return Unit.INSTANCE;
    }
}
