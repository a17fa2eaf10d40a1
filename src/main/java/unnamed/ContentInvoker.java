/*
 * Captures the arguments of a SectionHeader call and, when invoked with a Composer and an int,
 * calls PremiumHealthScreenKt.SectionHeader again with the same arguments, so the header can be
 * recomposed on its own.
 */
package unnamed;

import coil.ImageLoader;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class ContentInvoker extends Lambda implements Function2 {
    public final Modifier content;
    public final int flags;
    public final PremiumHealthViewModel.ListItem.CategoryItem params;
    public final Function0<Unit> onDismiss;
    public final ImageLoader state;
    public final int changed;

    public ContentInvoker(final PremiumHealthViewModel.ListItem.CategoryItem params, final ImageLoader state, final Modifier content, final Function0<Unit> onDismiss, final int flags, final int changed) {
        super(2);
        this.params = params;
        this.state = state;
        this.content = content;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // Setting bit 0 of flags before updateChangedFlags marks the call as a forced re-run, e.g.
        // flags 6 becomes 7; changed is passed through as captured.
        PremiumHealthScreenKt.SectionHeader(this.params, this.state, this.content, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1), this.changed);
        return Unit.INSTANCE;
    }
}
