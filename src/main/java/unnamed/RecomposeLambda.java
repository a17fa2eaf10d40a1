/*
 * Two-argument lambda that takes a Composer as its first argument and re-invokes
 * ModalSheetComponents.Scrim with the id, click handler and enabled flag it captured.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda extends Lambda implements Function2 {
    public final int $$changed;
    public final boolean $enabled;
    public final long $id;
    public final Function0<Unit> $onClick;

    public RecomposeLambda(long j, Function0<Unit> function0, boolean z, int i) {
        super(2);
        this.$id = j;
        this.$onClick = function0;
        this.$enabled = z;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is forced on in the captured flags, then updateChangedFlags adjusts them before
        // they reach Scrim as its changed argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ModalSheetComponents.Scrim(this.$id, this.$onClick, this.$enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
