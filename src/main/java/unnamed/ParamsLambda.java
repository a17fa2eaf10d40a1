/*
 * Captures the arguments of a linear progress indicator call. When invoked with a Composer, it
 * calls ProgressIndicators.LinearProgress again with the same progress, colors, stroke cap,
 * modifier and defaults, which is the shape Compose uses to restart a composable.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ParamsLambda extends Lambda implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final float progress;
    public final long trackColor;
    public final int strokeCap;
    public final int changed;
    public final int defaults;

    public ParamsLambda(float progress, int strokeCap, int changed, int defaults, long color, long trackColor, Modifier modifier) {
        super(2);
        this.modifier = modifier;
        this.color = color;
        this.progress = progress;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changedFlags = this.changed;
        // Bit 0 is set before the flags are updated, so changed 6 goes in as 7.
        int iInterleaveBits = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        long j = this.color;
        long j2 = this.trackColor;
        float f = this.progress;
        // Arguments follow the callee's order, which differs from the constructor's: the colors
        // come after the flags, and the composer precedes the modifier at the end.
        ProgressIndicators.LinearProgress(f, this.strokeCap, iInterleaveBits, this.defaults, j, j2, composer, this.modifier);
        return Unit.INSTANCE;
    }
}
