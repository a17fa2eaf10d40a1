/*
 * Zero-argument function that returns, boxed, the boolean captured at construction on every call.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ConstantBooleanLambda extends Lambda implements Function0 {
    public ConstantBooleanLambda(boolean bl) {
        super(0);
        this.value = bl;
    }

    @Override
    public final Object invoke() {
        return this.value;
    }

    public final boolean value;
}
