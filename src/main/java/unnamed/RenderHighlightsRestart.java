/*
 * Calls state.renderHighlights again, on the composer it is given and with the flags it holds. The
 * second argument is never read, so every restart uses those stored flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restarts SelectionOverlayState.renderHighlights with the flags it was first called with.
 */
public final class RenderHighlightsRestart extends Lambda implements Function2 {
    public final SelectionOverlayState state;
    public final int flags;

    public RenderHighlightsRestart(SelectionOverlayState state, int flags) {
        super(2);
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Setting bit 0 before updateChangedFlags makes the rerun count as forced, so it does not
        // skip.
        this.state.renderHighlights(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), (Composer) composer);
        return Unit.INSTANCE;
    }
}
