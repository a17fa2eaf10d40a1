/*
 * Continuation state holder for the suspending SeekableTransitionState.waitForComposition call.
 * When resumed, it records the outcome, sets the top bit of label and calls waitForComposition
 * again with itself, so that function can carry on from the saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "androidx.compose.animation.core.SeekableTransitionState", f = "Transition.kt", l = {565, 2188}, m = "waitForComposition")
public final class WaitForCompositionContinuation extends ContextContinuation {
    public int label;
    public Object receiver;
    public final SeekableTransitionState<Object> owner;
    public SeekableTransitionState state;

    public WaitForCompositionContinuation(
            SeekableTransitionState<Object> transitionState, Continuation<? super WaitForCompositionContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = transitionState;
    }

    public Object result;

    @Override // unnamed.ContextContinuation
    public final Object invokeSuspend(@NotNull Object outcome) {
        this.result = outcome;
        // Integer.MIN_VALUE sets only the sign bit, leaving the step number in the lower bits
        // untouched.
        this.label |= Integer.MIN_VALUE;
        return SeekableTransitionState.waitForComposition(this.owner, this);
    }
}
