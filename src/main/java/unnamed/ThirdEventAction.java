/*
 * Action that casts its arguments and sets the second as the sink's NodePolicy. Wrong types throw
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThirdEventAction extends Lambda implements Function2 {

    public static final ThirdEventAction INSTANCE = new ThirdEventAction(2);

    public ThirdEventAction(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((EventSink2) obj).setPolicy((NodePolicy) obj2);
        return Unit.INSTANCE;
    }
}
