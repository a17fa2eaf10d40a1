/*
 * Function reference that, when invoked, runs an action held by its receiver, but only while a
 * status read from that receiver equals FocusStatus.Inactive. Otherwise it does nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

public final class FocusInactiveCallback extends FunctionReference implements Function0 {
    public FocusInactiveCallback(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        androidx.compose.ui.focus.V v = (androidx.compose.ui.focus.V) this.receiver;
        if (v.C.Q1() == FocusStatus.Inactive) {
            v.I.invoke();
        }
        return Unit.INSTANCE;
    }
}
