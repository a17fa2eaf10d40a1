/*
 * Lambda that rewrites the lower half of an IntSize's packed long through transform.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class PackedIntTransform extends Lambda implements Function1 {
    public final Function1<Integer, Integer> transform;

    public PackedIntTransform(Function1<? super Integer, Integer> function1) {
        super(1);
        this.transform = (Function1<Integer, Integer>) function1;
    }

    // Keeps the upper 32 bits and replaces the lower 32 bits with the transformed value.
    @Override
    public final Object invoke(Object obj) {
        long packed = ((IntSize) obj).packedValue;
        // Masking and then casting keeps the sign of the lower half; for example, upper 3 and
        // lower 5 with transform x + 1 give upper 3 and lower 6.
        Integer low = (int) (packed & 0xffffffffL);
        long result = PackedIntPair.pack((int) (packed >> 32), ((Number) this.transform.invoke(low)).intValue());
        return new IntSize(result);
    }
}
