/*
 * Two-argument Compose lambda that holds a label, a description, a click callback and flags, and
 * on each invoke renders BannerKt.DetailsRow with them on the Composer it is given.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda9 extends Lambda implements Function2 {
    public final String label;
    public final String description;
    public final Function0<Unit> onClick;
    public final int flags;

    public ContentLambda9(int flags, String label, String description, Function0 onClick) {
        super(2);
        this.label = label;
        this.description = description;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // The incoming int is ignored; the stored flags get their lowest bit set (flags | 1) and
        // go through updateChangedFlags, so stored flags of 4 reach DetailsRow as 5 before any
        // update.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        String description = this.description;
        Function0<Unit> onClick = this.onClick;
        BannerKt.DetailsRow(label, description, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
