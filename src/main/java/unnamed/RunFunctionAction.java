/*
 * Single-argument callback, shared as INSTANCE, that runs the Function0 it receives and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RunFunctionAction extends Lambda implements Function1 {
    public static final RunFunctionAction INSTANCE;

    public RunFunctionAction(final int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(final Object function0) {
        ((Function0) function0).invoke();
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new RunFunctionAction(1);
    }
}
