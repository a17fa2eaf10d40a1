package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Singleton predicate that takes a Number and returns true when its int value is at least
 * Thresholds.minimum, read on each call.
 */
public final class IntGreaterEqualPredicate extends Lambda implements Function1 {
    public static final IntGreaterEqualPredicate INSTANCE = new IntGreaterEqualPredicate(1);

    public IntGreaterEqualPredicate(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return Boolean.valueOf(((Number) obj).intValue() >= Thresholds.minimum);
    }
}
