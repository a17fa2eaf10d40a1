/*
 * A zero-argument callback that returns the current() value of the element nested two levels
 * inside the held LayoutPair.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ResetCallback
extends Lambda
implements Function0 {
    public final LayoutPair valueAt;

    public ResetCallback(LayoutPair layoutPair) {
        super(0);
        this.valueAt = layoutPair;
    }

    @Override
    public final Object invoke() {
        return this.valueAt.first.first.current();
    }
}
