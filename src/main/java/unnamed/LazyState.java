/*
 * Final LazyStateBase subclass that only forwards its initializer function.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyState<T> extends LazyStateBase<T> {
    public LazyState(Function0 function0) {
        super(function0);
    }
}
