/*
 * Restart lambda that Compose invokes with a composer. It calls ClinicHeader again with the
 * captured text, click callback, modifier and defaults mask.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ComposableInvoker5 extends Lambda implements Function2 {

    public final String text;
    public final Function0<Unit> onClick;
    public final Modifier style;
    public final int flags;
    public final int defaults;

    public ComposableInvoker5(int flags, int defaults, Modifier style, String text, Function0 onClickListener) {
        super(2);
        this.text = text;
        this.onClick = onClickListener;
        this.style = style;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Number) changed).intValue();
        // The incoming changed argument is unboxed but not used; the captured flags with bit 0 set
        // pass through updateChangedFlags instead.
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

        ClinicHeaderKt.ClinicHeader(changed2, defaults, currentComposer, style, text, onClick);
        return Unit.INSTANCE;
    }

}
