/*
 * One-argument function that casts its argument to Number, discards it and returns 0; INSTANCE is
 * a shared instance.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ZeroIntMapper extends Lambda implements Function1 {
    public static final ZeroIntMapper INSTANCE = new ZeroIntMapper(1);

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return 0;
    }

    public ZeroIntMapper(int arity) {
        super(arity);
    }
}
