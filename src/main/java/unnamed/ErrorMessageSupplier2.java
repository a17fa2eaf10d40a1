/*
 * Zero-argument function that returns one of two fixed error messages, chosen by $r8$classId: 0
 * gives the view-event message and any other value gives the I/O message.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ErrorMessageSupplier2 extends Lambda implements Function0 {
    public static final ErrorMessageSupplier2 VIEW_EVENT_ERROR =
            new ErrorMessageSupplier2(0, 0);
    public static final ErrorMessageSupplier2 IO_ERROR =
            new ErrorMessageSupplier2(0, 1);
    public final int $r8$classId;

    public ErrorMessageSupplier2(final int arity, final int $r8$classId) {
        super(arity);
        this.$r8$classId = $r8$classId;
    }

    @Override
    public final Object invoke() {
        // The two shared instances use ids 0 and 1; any id other than 0 also falls to the I/O
        // message.
        switch (this.$r8$classId) {
            case 0:
                return "Cannot read application, session, view IDs data from view event.";
            default:
                return "Internal I/O operation failed";
        }
    }
}
