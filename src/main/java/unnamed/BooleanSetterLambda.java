/*
 * Kotlin one-argument function that unboxes its argument as a boolean and stores it in
 * target.enabled when target is set. It returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanSetterLambda implements Function1 {
    public ToggleState target;

    @Override
    public Object invoke(final Object p1) {
        boolean flag = ((boolean)p1);

        ToggleState wrapper = this.target;
        if (wrapper != null) {
            wrapper.enabled = flag;
        }

        return Unit.INSTANCE;
    }
}
