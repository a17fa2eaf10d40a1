/*
 * One shared one-argument lambda that sets role 0 on the semantics receiver it gets;
 * OverlaySurface.render attaches it through SemanticsModifiers.semantics.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OverlaySurfaceSemantics
extends Lambda
implements Function1 {
    public static final OverlaySurfaceSemantics INSTANCE = new OverlaySurfaceSemantics(1);

    @Override
    public final Object invoke(Object receiver) {
        SemanticsRoles.setRole((SemanticsReceiver) receiver, 0);
        return Unit.INSTANCE;
    }

    public OverlaySurfaceSemantics(int arity) {
        super(arity);
    }
}
