/*
 * Starts a float animation: it builds an ElevationState from 0 and the second value, then hands
 * that state to AnimationRunner.runAnimation with the held converter.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import org.jetbrains.annotations.NotNull;

public final class FloatSpringAnimation implements TargetAnimator<Float, FloatSize1D> {
    @NotNull
    public final FlowTransformer<Float> converter;

    public FloatSpringAnimation(@NotNull FlowTransformer<Float> transformer) {
        this.converter = transformer;
    }

    @Override
    public final Object animate(FloatMapper g, Float bVar, Float bVar2, AnimationScope.Callback v, ResumeHandle handle) {
        float value = bVar.floatValue();
        float value2 = bVar2.floatValue();
        ElevationState state = AnimationStates.create(0.0f, value2, 28);
        // Gives the first value's magnitude the second value's sign, so -3 and 2 give 3, and a
        // second value of 0 gives 0. The unchanged first value is passed next.
        Object runAnimation = AnimationRunner.runAnimation(g, Math.signum(value2) * Math.abs(value), value, state, converter, v, handle);
        return runAnimation == CoroutineSingletons.COROUTINE_SUSPENDED ? runAnimation : (ValueHolder2) runAnimation;
    }
}
