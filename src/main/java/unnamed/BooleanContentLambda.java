/*
 * A Compose restart lambda that calls FeedbackMessage.enabled again with the captured flag when
 * the runtime invokes it with a composer and a changed-flags integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanContentLambda extends ArityLambda implements Function2 {
    public final boolean $enabled;
    public final int $snapShotType;

    public BooleanContentLambda(int i, boolean z) {
        super(2);
        this.$enabled = z;
        this.$snapShotType = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The incoming int is ignored. The captured flags, with the lowest bit set, go through
        // updateChangedFlags instead.
        FeedbackMessage.enabled(this.$enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$snapShotType | 1));
        return Unit.INSTANCE;
    }
}
