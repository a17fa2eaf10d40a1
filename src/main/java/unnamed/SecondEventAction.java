/*
 * Action that passes its second argument, cast to IntrinsicSizeCalculator, to the sink's
 * onSecondEvent. Wrong types throw ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SecondEventAction extends Lambda implements Function2 {

    public static final SecondEventAction INSTANCE = new SecondEventAction(2);

    public SecondEventAction(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((EventSink2) obj).onSecondEvent((IntrinsicSizeCalculator) obj2);
        return Unit.INSTANCE;
    }
}
