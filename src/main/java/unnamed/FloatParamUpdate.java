/*
 * Compose restart lambda that calls FloatInputComposable again with the captured float when its
 * scope recomposes. The captured flags get their lowest bit set and are then passed through
 * updateChangedFlags.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatParamUpdate extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final float value;
    public final int flags;

    /**
     * super(2) sets the Lambda arity to match Function2.
     */
    public FloatParamUpdate(int i, float f) {
        super(2);
        this.value = f;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        // The Integer from the call site is ignored, and the captured flags are used in its place.
        num.intValue();
        int iInterleaveBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        FloatInputComposableKt.FloatInputComposable(value, composer2, iInterleaveBits);
        return Unit.INSTANCE;
    }
}
