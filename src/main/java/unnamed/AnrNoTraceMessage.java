/*
 * Shared zero-argument Kotlin lambda returning a fixed message that a fatal ANR cannot be reported
 * because the last exit reason lacks a trace.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class AnrNoTraceMessage extends Lambda implements Function0 {

    public static final AnrNoTraceMessage INSTANCE = new AnrNoTraceMessage(0);

    public AnrNoTraceMessage(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return "Last known exit reason has no trace information attached, cannot report fatal ANR.";
    }
}
