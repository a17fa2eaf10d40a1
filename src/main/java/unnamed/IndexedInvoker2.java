/*
 * Zero-argument lambda bound to a fixed index and listener; each invoke passes that index to the
 * listener's onIndex and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

//Function0<Unit>
public final class IndexedInvoker2 extends Lambda<Unit> implements Function0<Unit> {
    public final int index;
    public final IndexListener target;

    public IndexedInvoker2(int index, IndexListener listener) {
        super(0);
        this.index = index;
        this.target = listener;
    }

    @Override
    public Unit invoke() {
        target.onIndex(index);
        return Unit.INSTANCE;
    }
}
