/*
 * A shared one-argument function that casts its argument to List, so a non-List argument throws
 * ClassCastException, and then returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListResultIgnorer extends Lambda implements Function1 {
    public static final ListResultIgnorer INSTANCE = new ListResultIgnorer(1);

    public ListResultIgnorer(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        return Unit.INSTANCE;
    }
}
