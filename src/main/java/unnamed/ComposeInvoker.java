/*
 * Re-runs ContentComposables.Content with the changed-bit mask captured at construction, ORing in
 * bit 1 and normalizing the mask through updateChangedFlags. The Int argument it receives is
 * unboxed and ignored.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker extends Lambda implements Function2 {
    public final int flags;

    public ComposeInvoker(int flags) {
        super(2);
        this.flags = flags;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ContentComposables.Content(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
        return Unit.INSTANCE;
    }
}
