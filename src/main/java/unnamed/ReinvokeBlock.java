/*
 * Recomposition restart block that calls ProgressIndicators.LinearProgress again with the captured
 * arguments. It ignores the changed value passed in and instead reuses the captured flags with the
 * lowest bit set, passed through updateChangedFlags.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ReinvokeBlock extends Lambda implements Function2 {
    public final float spacing;
    public final Modifier modifier;
    public final long color;
    public final long contentColor;
    public final int size;
    public final int changed;
    public final int variant;

    /**
     * Constructor argument order differs from field order. invoke passes spacing, size, flags,
     * variant, both colors and the modifier in the parameter order LinearProgress takes.
     */
    public ReinvokeBlock(float f, int i, int i2, int i3, long j, long j2, Modifier modifier3) {
        super(2);
        this.spacing = f;
        this.modifier = modifier3;
        this.color = j;
        this.contentColor = j2;
        this.size = i;
        this.changed = i2;
        this.variant = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int iInterleaveBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ProgressIndicators.LinearProgress(this.spacing, this.size, iInterleaveBits, this.variant, this.color, this.contentColor, composer, this.modifier);
        return Unit.INSTANCE;
    }
}
