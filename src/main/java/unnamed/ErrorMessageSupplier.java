/*
 * One Function0 class backs three singletons, and each picks its result from the kind field. Kind
 * 0 returns a message about finding no scroll/swipe target, kind 1 returns a new EmptyData, and
 * kind 2 returns a negative-sleep message.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ErrorMessageSupplier extends Lambda implements Function0 {
    public final int kind;

    public static final ErrorMessageSupplier SCROLL_SWIPE_ERROR = new ErrorMessageSupplier(0, 0);
    public static final ErrorMessageSupplier EMPTY_DATA = new ErrorMessageSupplier(0, 1);
    public static final ErrorMessageSupplier SLEEP_ERROR = new ErrorMessageSupplier(0, 2);

    @Override
    public final Object invoke() {
        // Any kind other than 0 or 1 falls through to the negative-sleep message, because default
        // shares that case.
        switch (kind) {
            case 0:
                return "We could not find a valid target for the SCROLL or SWIPE event. The DecorView was empty and either transparent or not clickable for this Activity.";
            case 1:
                // A new EmptyData is built on each invoke rather than a string being returned.
                return new EmptyData(0);
            case 2:
            default:
                return "Thread tried to sleep for a negative amount of time";
        }
    }

    public ErrorMessageSupplier(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }
}
