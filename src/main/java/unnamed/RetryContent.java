/*
 * Composable lambda that calls BookingComposeKt.EmptyStateMessage again, using the captured flags
 * with bit 1 forced on and adjusted by updateChangedFlags.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RetryContent extends Lambda implements Function2 {
    /**
     * Change flags captured from the original call and reused on each invocation.
     */
    public final int flags;

    public RetryContent(int i) {
        super(2);
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        BookingComposeKt.EmptyStateMessage(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
        return Unit.INSTANCE;
    }
}
