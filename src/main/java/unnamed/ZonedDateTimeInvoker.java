/*
 * A no-argument function that calls the stored callback with a null ZonedDateTime and returns
 * Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.time.ZonedDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ZonedDateTimeInvoker
extends Lambda
implements Function0 {
    public final Function1<ZonedDateTime, Unit> $tmp0;

    public ZonedDateTimeInvoker(Function1<? super ZonedDateTime, Unit> function1) {
        super(0);
        this.$tmp0 = (Function1<ZonedDateTime, Unit>) function1;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = this.$tmp0;
        // The argument is always null here, so the callback must accept a missing date.
        function1.invoke((Object)null);
        return Unit.INSTANCE;
    }
}
