/*
 * Recompose callback that re-runs VaccineScheduleComposables.LinkButton with the label, click
 * handler, modifier and flag values captured when it was created.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ComposableInvoker4 extends Lambda implements Function2 {
    public final String $label;
    public final Function0<Unit> $onClick;
    public final Modifier $modifier;
    public final int $changed;
    public final int $default;

    public ComposableInvoker4(int changed, int defaults, Modifier modifier, String label, Function0 onClick) {
        super(2);
        this.$label = label;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing 1 sets the low changed bit, which Compose treats as forcing recomposition;
        // updateChangedFlags then adjusts the rest before the call.
        VaccineScheduleComposables.LinkButton(RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default, composer, this.$modifier, this.$label, this.$onClick);
        return Unit.INSTANCE;
    }
}
