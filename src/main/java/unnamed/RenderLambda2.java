/*
 * Two-argument function that renders SlotLayout with the captured content and overlay lambdas and
 * the captured flags.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderLambda2 extends Lambda implements Function2 {
    public final Function2<Composer, Integer, Unit> content;
    public final Function2<Composer, Integer, Unit> overlay;
    public final int flags;

    public RenderLambda2(Function2<? super Composer, ? super Integer, Unit> content,
            Function2<? super Composer, ? super Integer, Unit> overlay, int i) {
        super(2);
        this.content = (Function2<Composer, Integer, Unit>) content;
        this.overlay = (Function2<Composer, Integer, Unit>) overlay;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Number) p2).intValue();
        // Ors 1 into the captured flags and passes the result through updateChangedFlags before
        // rendering.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SlotLayout.render(this.content, this.overlay, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
