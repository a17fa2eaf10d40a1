/*
 * Shared zero-argument function that does nothing and returns Unit. The constructor passes the
 * arity to Lambda, and INSTANCE uses 0.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpFunction0 extends Lambda implements Function0 {
    public static final NoOpFunction0 INSTANCE;

    static {
        INSTANCE = new NoOpFunction0(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpFunction0(final int arity) {
        super(arity);
    }
}
