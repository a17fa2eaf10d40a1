/*
 * One-argument function whose invoke ignores its input and returns null; INSTANCE is the shared
 * object, created with arity 1.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class NullFunction extends Lambda implements Function1 {
    public static final NullFunction INSTANCE = new NullFunction(1);

    public NullFunction(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object value) {
        return null;
    }
}
