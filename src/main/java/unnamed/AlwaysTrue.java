/*
 * Zero-argument function that always returns Boolean true. The static INSTANCE is the one shared
 * copy, created at class load.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class AlwaysTrue extends Lambda implements Function0 {
    public static final AlwaysTrue INSTANCE;

    static {
        AlwaysTrue alwaysTrue = new AlwaysTrue(0);
        INSTANCE = alwaysTrue;
    }

    public AlwaysTrue(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return true;
    }
}
