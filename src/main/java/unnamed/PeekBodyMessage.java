/*
 * Shared no-argument function objects: variant 0 returns the message for a failed response-body
 * peek, and any other variant returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PeekBodyMessage extends Lambda<Object> implements Function0<Object> {
    public static final PeekBodyMessage MESSAGE = new PeekBodyMessage(0, 0);
    public static final PeekBodyMessage UNIT = new PeekBodyMessage(0, 1);
    public final int variant;

    public PeekBodyMessage(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The switch uses variant, not arity; both shared instances pass arity 0.
        switch (variant) {
            case 0:
                return "Unable to peek response body.";
            // UNIT's variant 1 lands here.
            default:
                return Unit.INSTANCE;
        }
    }
}
