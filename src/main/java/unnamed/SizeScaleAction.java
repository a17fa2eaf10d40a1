/*
 * Lambda that scales each incoming size by a fixed factor and writes the result into sizeState
 * only when it differs from what is stored.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SizeScaleAction extends Lambda<Unit> implements Function1<SizeUtils, Unit> {
    public final float scale;
    public final MutableValue<SizeUtils> sizeState;

    public SizeScaleAction(float scale, MutableValue<SizeUtils> sizeState) {
        super(1);
        this.scale = scale;
        this.sizeState = sizeState;
    }

    @Override
    public Unit invoke(SizeUtils sizeUtils) {
        final long rawSize = sizeUtils.packedValue;
        float width = SizeUtils.getWidth(rawSize) * scale;
        float height = SizeUtils.getHeight(rawSize) * scale;
        // Equal values skip the state write: input 100x50 at scale 2 gives 200x100, and nothing is
        // written when the state already holds 200x100.
        if (
                SizeUtils.getWidth(sizeState.getValue().packedValue) != width
                || SizeUtils.getHeight(sizeState.getValue().packedValue) != height
        ) {
            long scaledSize = FloatPacking.pack(width, height);
            sizeState.setValue(new SizeUtils(scaledSize));
        }
        return Unit.INSTANCE;
    }
}
