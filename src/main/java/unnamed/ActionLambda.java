/*
 * Zero-argument function that defers one call: each invoke runs the stored action on the stored
 * Clinic and returns Unit, so it fits wherever a no-argument callback is expected.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionLambda extends Lambda implements Function0 {
    public final Function1<Clinic, Unit> action;
    public final Clinic target;

    public ActionLambda(Function1<? super Clinic, Unit> p0, Clinic p1) {
        super(0);
        action = (Function1<Clinic, Unit>) p0;
        target = p1;
    }

    public final Object invoke() {
        action.invoke(target);
        return Unit.INSTANCE;
    }
}
