/*
 * Builds a message about the SdkCode name on each invoke: kind 0 reports that name as already
 * registered, and any other kind reports it as not uploaded due to rate limiting.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SdkCodeMessage extends Lambda implements Function0 {

    public final int kind;
    public final String name;

    public SdkCodeMessage(String name, int kind) {
        super(0);
        this.kind = kind;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StringConcat.concat(new StringBuilder("An SdkCode with name "), this.name, " has already been registered.");
            default:
                return StringConcat.concat(new StringBuilder(), this.name, " not uploaded due to rate limitation; we will retry later.");
        }
    }
}
