/*
 * Function that, each time it is invoked, reads the drawer's current anchored offset, rounds it to
 * an int and packs it with 0 into a new TimestampValue.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class TimestampMapper extends Lambda implements Function1 {

    public final DrawerState source;

    public TimestampMapper(DrawerState source) {
        super(1);
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return new TimestampValue(MiscUtils2.packInts(MathUtils.roundToInt(this.source.anchoredState.getCurrentOffset()), 0));
    }
}
