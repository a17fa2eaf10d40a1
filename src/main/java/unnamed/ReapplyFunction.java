/*
 * Recomposition callback that calls the OfferButton composable again with the captured modifier,
 * label, callback and flags. The composer comes from the first argument. The second argument is
 * read as a number and then discarded.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ReapplyFunction extends Lambda implements Function2 {
    public final String tag;
    public final Function0<Unit> onComplete;
    public final Modifier state;
    public final int flags;
    public final int changed;

    public ReapplyFunction(int flags, int changed, Modifier state, String tag, Function0 onComplete) {
        super(2);
        this.tag = tag;
        this.onComplete = onComplete;
        this.state = state;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object changedFlags) {
        Composer composer = (Composer) o;
        ((Number) changedFlags).intValue();
        // ORs 1 into the captured flags before passing them through updateChangedFlags. The
        // separate changed value is forwarded as it was captured.
        int interleaved = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        Function0<Unit> callback = onComplete;
        Modifier modifier = state;
        String label = tag;
        ListingOfferScreenKt.OfferButton(interleaved, changed, composer, modifier, label, callback);
        return Unit.INSTANCE;
    }
}
