/*
 * Restart lambda for the NoClinicImage composable: each invoke takes the Composer from its first
 * argument, ignores the int second argument, and calls NoClinicImage with the captured changed
 * flags after setting bit 0 and passing them through updateChangedFlags.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChangedFlagsLambda extends Lambda implements Function2 {
    public final int $$changed;

    public ChangedFlagsLambda(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        UnlistedNoClinicScreenKt.NoClinicImage(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
