/*
 * Callable that hands the captured list to the owner's handler, together with the owner's target.
 * It reads both from the owner at call time and always returns null.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class ListCallable implements Callable {

    public final ListDispatch owner;
    public final List list;

    public ListCallable(ListDispatch self, List list) {
        this.owner = self;
        this.list = list;
    }

    @Override
    public final Object call() {
        ListDispatch dispatch = owner;
        dispatch.handler.handle(dispatch.target, list);
        return null;
    }

}
