/*
 * Drawing callback of arity 1. When invoked with a DrawScope, it reads the current float from
 * valueProvider and passes it, with the stored timeNanos, to ColorValue.drawRect.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class FloatSetterAction extends Lambda implements Function1 {
    public final long timeNanos;
    public final Function0<Float> valueProvider;

    public FloatSetterAction(long j, Function0<Float> function0) {
        super(1);
        this.timeNanos = j;
        this.valueProvider = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        // The provider is read at draw time, not at construction, so each redraw uses its latest
        // value.
        ColorValue.drawRect((DrawScope) obj, this.timeNanos, this.valueProvider.invoke().floatValue());
        return Unit.INSTANCE;
    }
}
