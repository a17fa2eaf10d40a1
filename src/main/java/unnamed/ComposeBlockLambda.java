/*
 * Composable restart lambda that calls StateComposables.render again with the captured state and
 * enabled flag, passing the composer and recomputed changed flags.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeBlockLambda extends Lambda implements Function2 {

    public final UiState $state;
    public final boolean $enabled;
    public final int $$changed;

    public ComposeBlockLambda(UiState state, boolean z, int i) {
        super(2);
        this.$state = state;
        this.$enabled = z;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets the lowest bit of the captured $$changed before passing it through
        // updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        StateComposables.render(this.$state, this.$enabled, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
