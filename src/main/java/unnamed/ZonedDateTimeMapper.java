/*
 * Turns a chosen ZonedDateTime into a SendPostponedTimes chat event and passes it to the stored
 * callback; an argument of any other type fails the cast.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.time.ZonedDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ZonedDateTimeMapper extends Lambda implements Function1 {
    public final Function1<ChatEvent2, Unit> callback;

    public ZonedDateTimeMapper(Function1<? super ChatEvent2, Unit> function1) {
        super(1);
        this.callback = (Function1<ChatEvent2, Unit>) function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.callback.invoke(new ChatEvent2.SendPostponedTimes((ZonedDateTime) obj));
        return Unit.INSTANCE;
    }
}
