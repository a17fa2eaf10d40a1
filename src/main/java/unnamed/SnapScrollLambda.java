/*
 * Per-frame callback for an animation that reports movement toward a target as deltas. Each call
 * takes the change since the value held in $prev, maps it through $flingDecay and passes the
 * result to $onDelta. It cancels the animation when the mapped amount is more than 0.5 away from
 * the raw delta. Once the value's magnitude reaches the target's, the value goes through
 * FloatRanges.coerceToTarget and the animation is cancelled. Both paths store the value they used
 * in $prev for the next call.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SnapScrollLambda extends Lambda implements Function1 {
    public final float $target;
    public final FloatHolder $prev;
    public final FloatMapper $flingDecay;
    public final Function1<Float, Unit> $onDelta;

    public SnapScrollLambda(final float $target, final FloatHolder $prev, final FloatMapper $flingDecay, final SnapFlingBehavior.DeltaConsumer $onDelta) {
        super(1);
        this.$target = $target;
        this.$prev = $prev;
        this.$flingDecay = $flingDecay;
        this.$onDelta = $onDelta;
    }

    @Override
    public final Object invoke(final Object p) {
        final AnimationStepScope anchoredDraggableSavedState = (AnimationStepScope) p;
        final float currentAbs = Math.abs(((Number) anchoredDraggableSavedState.valueState.getValue()).floatValue());
        final AnimationValueState floatHolder = anchoredDraggableSavedState.valueState;
        final FloatMapper flingDecay = this.$flingDecay;
        final FloatHolder $prev = this.$prev;
        final Function1<Float, Unit> function1 = this.$onDelta;
        // Compares magnitudes. Example: target 100, $prev 90 and value 104 take this branch, so
        // the delta is measured from 90 to the coerced value.
        if (currentAbs >= Math.abs(this.$target)) {
            final float snapped = FloatRanges.coerceToTarget(((Number) floatHolder.getValue()).floatValue(), this.$target);
            final float convertDelta = snapped - $prev.value;
            final float consumed = flingDecay.map(convertDelta);
            function1.invoke(consumed);
            if (Math.abs(convertDelta - consumed) > 0.5f) {
                anchoredDraggableSavedState.cancel();
            }
            anchoredDraggableSavedState.cancel();
            // Stores the coerced value rather than the raw one, so any later delta is measured
            // from it.
            $prev.value = snapped;
        }
        else {
            final float delta = ((Number) floatHolder.getValue()).floatValue() - $prev.value;
            final float consumedDelta = flingDecay.map(delta);
            function1.invoke(consumedDelta);
            if (Math.abs(delta - consumedDelta) > 0.5f) {
                anchoredDraggableSavedState.cancel();
            }
            $prev.value = ((Number) floatHolder.getValue()).floatValue();
        }
        return Unit.INSTANCE;
    }
}
