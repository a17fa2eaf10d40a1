/*
 * A no-argument callback that marks the held animation state as no longer running.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StopAnimationCallback extends Lambda implements Function0 {
    public final AnimState<Object, AnimVector> state;

    public StopAnimationCallback(AnimState<Object, AnimVector> animationState) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.state = animationState;
    }

    /**
     * Only clears isRunning; nothing else in the state is touched.
     */
    public final Object invoke() {
        this.state.isRunning = false;
        return Unit.INSTANCE;
    }
}
