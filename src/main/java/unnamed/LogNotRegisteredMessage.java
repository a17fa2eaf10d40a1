/*
 * Zero-argument function whose result depends on kind: MESSAGE yields the warning about writing a
 * log while the Logs feature is not registered, and UNIT_RESULT yields Unit. The first constructor
 * argument is the arity passed to Lambda.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogNotRegisteredMessage extends Lambda implements Function0 {
    public static final LogNotRegisteredMessage MESSAGE = new LogNotRegisteredMessage(0, 0);
    public static final LogNotRegisteredMessage UNIT_RESULT = new LogNotRegisteredMessage(0, 1);
    public final int kind;

    public LogNotRegisteredMessage(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "Requested to write log, but Logs feature is not registered.";
            default:
                return Unit.INSTANCE;
        }
    }
}
