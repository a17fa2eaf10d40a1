/*
 * Builds the log message for a dropped batch lazily. Nothing is formatted until invoke runs, and
 * the text then combines the reason with the status's level, shown as the status code.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class BatchDropMessage extends Lambda implements Function0 {
    public final String reason;
    public final TransitionState2 status;

    public BatchDropMessage(String str, TransitionState2.StateCodeH state) {
        super(0);
        this.reason = str;
        this.status = state;
    }

    @Override
    public final Object invoke() {
        return this.reason + " failed because of an unknown error (status code = " + this.status.level + "); the batch was dropped.";
    }
}
