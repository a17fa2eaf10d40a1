/*
 * No-argument Kotlin callback that dismisses the held MissedCallFragment each time it runs and
 * always returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseAction2 extends Lambda implements Function0 {
    public final MissedCallFragment target;

    public CloseAction2(MissedCallFragment missedCallFragment) {
        super(0);
        this.target = missedCallFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.target.dismiss();
        return Unit.INSTANCE;
    }
}
