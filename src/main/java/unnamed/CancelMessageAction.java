/*
 * Zero-argument lambda whose result depends on a variant number: variant 0 returns a fixed error
 * message string, and any other variant returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelMessageAction extends Lambda implements Function0 {
    /**
     * Both shared instances pass 0 as the Lambda arity, which matches Function0.
     */
    public static final CancelMessageAction cancelErrorMessage = new CancelMessageAction(0, 0);
    public static final CancelMessageAction noOpAction = new CancelMessageAction(0, 1);
    public final int variant;

    public CancelMessageAction(int size, int variant) {
        super(size);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return "Error cancelling the UploadWorker";
            default:
                return Unit.INSTANCE;
        }
    }
}
