/*
 * Provides two shared one-argument function objects, chosen by kind. Kind 0 (DISABLE_INSTANCE)
 * disables an active ComposeNodeFactory argument and returns Unit. Kind 1 (NOOP_INSTANCE) ignores
 * its argument and returns null.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DisableWhenActive
extends Lambda
implements Function1 {
    public static final DisableWhenActive DISABLE_INSTANCE;
    public static final DisableWhenActive NOOP_INSTANCE;
    public final int kind;

    static {
        DisableWhenActive disableWhenActive;
        DisableWhenActive disableWhenActive2;
        DISABLE_INSTANCE = disableWhenActive = new DisableWhenActive(1, 0);
        NOOP_INSTANCE = disableWhenActive2 = new DisableWhenActive(1, 1);
    }

    public DisableWhenActive(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        // Any kind other than 0 returns null at once. Case 0 falls out of the switch to the code
        // below, whose cast throws ClassCastException for any argument that is not a
        // ComposeNodeFactory.
        switch (this.kind) {
            default: {
                return null;
            }
            case 0: 
        }
        ComposeNodeFactory composeNodeFactory = (ComposeNodeFactory)object;
        if (composeNodeFactory.isActive()) {
            composeNodeFactory.setEnabled(false);
        }
        return Unit.INSTANCE;
    }
}
