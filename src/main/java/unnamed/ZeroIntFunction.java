/*
 * Single-argument lambda that ignores its numeric input and always returns 0.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ZeroIntFunction extends Lambda implements Function1 {

    public static final ZeroIntFunction INSTANCE = new ZeroIntFunction(1);

    public ZeroIntFunction(int arity) {
        super(arity);
    }

    /**
     * The cast throws ClassCastException for input that is not a Number, and a null input fails on
     * intValue.
     */
    @Override
     public final Object invoke(Object object) {
        ((Number) object).intValue();
        return 0;
    }

}
