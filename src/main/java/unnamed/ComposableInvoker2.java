/*
 * Function2 that calls BookingComposeKt.SpacerRow again with the composer passed as its first
 * argument, carrying over the captured changed flags.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker2 extends Lambda implements Function2 {
    public final int changedFlags;

    public ComposableInvoker2(int i) {
        super(2);
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        tK composer = (tK) obj;
        ((Number) obj2).intValue();
        // There is no skip branch. changedFlags is ORed with 1 before updateChangedFlags.
        BookingComposeKt.SpacerRow(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer);
        return Unit.INSTANCE;
    }
}
