/*
 * Wraps a Compose MutableState<Boolean> as a one-argument function that stores each Boolean it
 * receives and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class BooleanStateSetter extends Lambda implements Function1 {
    public final MutableState<Boolean> state;

    public BooleanStateSetter(MutableState<Boolean> mutableState) {
        super(1);
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // The booleanValue() call above makes a null argument throw before setValue runs; any
        // non-Boolean argument fails at the cast.
        this.state.setValue((Boolean) obj);
        return Unit.INSTANCE;
    }
}
