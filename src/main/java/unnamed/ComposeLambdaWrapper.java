/*
 * Wraps a composable body and a fallback body into a two-argument function that Compose can call
 * with a Composer and a changed-flags integer, and forwards each call to
 * ContentWithFallback.render.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper extends Lambda implements Function2 {
    public final Function2<Composer, Integer, Unit> content;
    public final Function2<Composer, Integer, Unit> fallbackContent;
    public final int flags;

    public ComposeLambdaWrapper(Function2<? super Composer, ? super Integer, Unit> function2, Function2<? super Composer, ? super Integer, Unit> function22, int i) {
        super(2);
        this.content = (Function2<Composer, Integer, Unit>) function2;
        this.fallbackContent = (Function2<Composer, Integer, Unit>) function22;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming flags argument is unboxed but ignored; the flags captured at construction,
        // with bit 0 set, go through updateChangedFlags instead.
        ContentWithFallback.render(this.content, this.fallbackContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
