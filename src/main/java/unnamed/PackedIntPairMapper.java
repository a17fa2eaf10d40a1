/*
 * Function over IntSize that applies mapper to the upper 32-bit half of the packed value and
 * repacks the result with the lower half unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class PackedIntPairMapper extends Lambda implements Function1 {
    public final Function1<Integer, Integer> mapper;

    public PackedIntPairMapper(final Function1<? super Integer, Integer> mapper) {
        super(1);
        this.mapper = (Function1<Integer, Integer>)mapper;
    }

    @Override
    public final Object invoke(final Object o) {
        final long c = ((IntSize) o).packedValue;
        // For a packed value 0x0000000300000005 and a doubling mapper, pack receives 6 and 5.
        return new IntSize(PackedIntPair.pack(this.mapper.invoke((int) (c >> 32)), (int) (c & 0xFFFFFFFFL)));
    }
}
