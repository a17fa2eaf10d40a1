/*
 * Lambda that calls ComposableRenderer.render again with the flags captured at construction,
 * letting Compose rerun that render call during recomposition.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeUpdateLambda extends Lambda implements Function2 {

    public final int changedFlags;
    public final ComposableRenderer renderer;

    public RecomposeUpdateLambda(ComposableRenderer composableRenderer, int i) {
        super(2);
        this.renderer = composableRenderer;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer k = (Composer) composer;
        ((Number) changed).intValue();
        // Uses the captured flags with their lowest bit set, passed through updateChangedFlags,
        // rather than the value given to invoke, together with the composer passed in.
        this.renderer.render(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), k);
        return Unit.INSTANCE;
    }
}
