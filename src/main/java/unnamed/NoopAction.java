/*
 * A shared zero-argument callback that does nothing but return Unit, for places that need an empty
 * action.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoopAction extends Lambda implements Function0 {
    public static final NoopAction INSTANCE = new NoopAction(0);

    public NoopAction(int arity) {
        super(arity);
    }

    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
