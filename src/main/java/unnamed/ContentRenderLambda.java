/*
 * Restart lambda that redraws NoClinicMessage with the flags captured at creation. It ignores the
 * incoming changed value and never skips.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Compose
public final class ContentRenderLambda extends Lambda implements Function2 {
    public final int changedFlags;

    public ContentRenderLambda(int p0) {
        super(2);
        changedFlags = p0;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // OR-ing with 1 sets the lowest flag bit before updateChangedFlags adjusts the flags. For
        // example, changedFlags 0 becomes updateChangedFlags(1).
        UnlistedNoClinicScreenKt.NoClinicMessage(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), composer);
        return Unit.INSTANCE;
    }
}
