/*
 * Supplies one of three fixed error messages on demand, chosen by the category that each shared
 * instance was built with.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ErrorMessageSupplier3 extends Lambda implements Function0 {
    public static final ErrorMessageSupplier3 INTERNAL_FAILURE = new ErrorMessageSupplier3(0, 0);
    public static final ErrorMessageSupplier3 LOGS_SPAN = new ErrorMessageSupplier3(0, 1);
    public static final ErrorMessageSupplier3 EXIT_REASONS = new ErrorMessageSupplier3(0, 2);
    /**
     * Chooses the message: 0 gives the internal failure, 1 gives the malformed span log event, and
     * 2 or any other value gives the exit-reasons text.
     */
    public final int $category;

    public ErrorMessageSupplier3(int i, int category) {
        // The first argument is the lambda arity; the three shared instances pass 0, which matches
        // a no-argument Function0.
        super(i);
        this.$category = category;
    }

    @Override
    public final Object invoke() {
        switch (this.$category) {
            case 0:
                return "Internal operation failed on ComponentPredicate";
            case 1:
                return "Logs feature received a Span log event where one or more mandatory (loggerName, message, timestamp, attributes) fields are either missing or have wrong type.";
            default:
                return "Couldn't get historical exit reasons";
        }
    }
}
