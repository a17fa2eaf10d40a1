/*
 * Holds suspension state for SnapFlingBehavior.fling; each resume stores the result and re-enters
 * fling with this object as its continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

@ContinuationMetadata(c = "androidx.compose.foundation.gestures.snapping.SnapFlingBehavior", f = "SnapFlingBehavior.kt", l = {123}, m = "fling")
public final class SnapFlingContinuation extends yO {

    public final SnapFlingBehavior behavior;

    public Function1 onFinished;

    public Object result;

    public int label;

    public SnapFlingContinuation(SnapFlingBehavior behavior, vO<? super SnapFlingContinuation> completion) {
        super((vO) completion);
        this.behavior = behavior;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object o) {
        this.result = o;
        // The sign bit of label is set on each resume while its lower bits are kept; fling then
        // gets null, 0 and this object instead of fresh arguments.
        this.label |= Integer.MIN_VALUE;
        return this.behavior.fling(null, 0.0f, null, this);
    }
}
