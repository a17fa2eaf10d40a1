/*
 * A two-argument function object that reruns ComposeEffects.effect with the modifier, color, top
 * padding and change flags it captured, given the Composer it is called with.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ComposeInvoker2 extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final long $color;
    public final float $paddingTop;
    public final Modifier $state;

    public ComposeInvoker2(Modifier modifier3State, long j, float f, int i, int i2) {
        super(2);
        this.$state = modifier3State;
        this.$color = j;
        this.$paddingTop = f;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ComposeEffects.effect(
                this.$paddingTop,
                RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
                this.$$changed1,
                this.$color,
                composer,
                this.$state);
        return Unit.INSTANCE;
    }
}
