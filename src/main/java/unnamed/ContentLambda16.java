/*
 * Composable restart lambda that calls BannerContent again with the confirm and cancel callbacks
 * and the flags captured at construction.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda16 extends Lambda implements Function2 {
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onCancel;
    public final int flags;

    public ContentLambda16(Function0<Unit> onConfirm, Function0<Unit> onCancel, int flags) {
        super(2);
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        Composer composer = (Composer) composerParam;
        ((Number)changedParam).intValue();
        // Bit 0 is ORed into the captured flags before they go through updateChangedFlags; for
        // example, flags 6 becomes 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        NotificationsDisabledBannerKtKt.BannerContent(this.onConfirm, this.onCancel, composer, changed);
        return Unit.INSTANCE;
    }
}
