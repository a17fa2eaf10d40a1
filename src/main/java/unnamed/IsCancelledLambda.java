/*
 * Zero-argument predicate that reports whether the captured booking slot type is CANCELLED; a null
 * type gives false.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class IsCancelledLambda extends Lambda implements Function0 {
    public IsCancelledLambda(BookingSlotType type) {
        super(0);
        this.target = type;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.target == BookingSlotType.CANCELLED);
    }

    public final BookingSlotType target;
}
