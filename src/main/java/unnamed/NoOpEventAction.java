/*
 * Two-argument action that returns Unit without changing the sink. The casts still throw
 * ClassCastException on wrong types, and a null number or null sink throws NullPointerException.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpEventAction extends Lambda implements Function2 {

    public static final NoOpEventAction INSTANCE = new NoOpEventAction(2);

    public NoOpEventAction(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        EventSink2 eventSink2 = (EventSink2) obj;
        ((Number) obj2).intValue();
        eventSink2.getClass();
        return Unit.INSTANCE;
    }
}
