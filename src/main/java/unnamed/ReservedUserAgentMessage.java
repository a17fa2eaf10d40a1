/*
 * Zero-argument function that returns a fixed warning that a supplied User-Agent header is
 * reserved and ignored.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ReservedUserAgentMessage extends Lambda implements Function0 {
    public static final ReservedUserAgentMessage INSTANCE = new ReservedUserAgentMessage(0);

    @Override
    public final Object invoke() {
        return "Ignoring provided User-Agent header, because it is reserved.";
    }

    public ReservedUserAgentMessage(int arity) {
        super(arity);
    }
}
