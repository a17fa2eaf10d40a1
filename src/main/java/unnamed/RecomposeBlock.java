/*
 * Restart lambda that calls target.render again with flags derived from the captured changed
 * value.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeBlock extends Lambda implements Function2 {
    public final RecomposeTarget target;
    public final int changed;

    public RecomposeBlock(RecomposeTarget target, int changed) {
        super(2);
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // ORs 1 into the captured flags and passes the result through updateChangedFlags before
        // rendering.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.target.render(updateChangedFlags, composer);
        return Unit.INSTANCE;
    }
}
