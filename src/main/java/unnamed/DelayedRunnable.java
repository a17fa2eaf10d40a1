/*
 * Zero-argument function whose behaviour is chosen by kind. Kind 0 runs the payload as a Function0
 * and returns Unit. Any other kind returns a retry message built from the payload.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedRunnable extends Lambda implements Function0 {
    public final int kind;
    public final Object payload;

    public DelayedRunnable(int i, Object obj) {
        super(0);
        this.kind = i;
        this.payload = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.payload).invoke();
                return Unit.INSTANCE;
            default:
                // The payload must be a String here or the cast throws ClassCastException.
                return StringConcat.concat(new StringBuilder(), (String) this.payload, " failed because of a network error; we will retry later.");
        }
    }
}
