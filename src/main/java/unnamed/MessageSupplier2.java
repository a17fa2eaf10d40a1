package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A function with no arguments whose kind field, set at construction, chooses its result: one of
 * two fixed messages or Unit.
 */
public final class MessageSupplier2 extends Lambda implements Function0 {
    public static final MessageSupplier2 PEEK_FAILED = new MessageSupplier2(0, 0);
    public static final MessageSupplier2 ATTACH_FAILED = new MessageSupplier2(0, 1);
    public static final MessageSupplier2 DEFAULT = new MessageSupplier2(0, 2);
    public final int kind;

    public MessageSupplier2(int i, int i2) {
        // The argument to super is the Lambda arity; the shared instances pass 0.
        super(i);
        this.kind = i2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                return "Unable to peek response body.";
            case 1:
                return "Unable to attach JankStatsListener to window";
            // Any kind other than 0 or 1, including DEFAULT's 2, returns Unit.INSTANCE instead of
            // a String.
            default:
                return Unit.INSTANCE;
        }
    }
}
