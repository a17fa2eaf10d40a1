/*
 * Restart lambda for a composable owner: it ignores the incoming changed value and calls render
 * again with the stored flags, lowest bit set, passed through updateChangedFlags.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeBlock2 extends Lambda implements Function2 {
    public final int flags;
    public final ComposableOwner owner;

    public RecomposeBlock2(ComposableOwner composableOwner, int flags) {
        super(2);
        this.owner = composableOwner;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Number) changed).intValue();
        this.owner.render(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
        return Unit.INSTANCE;
    }
}
