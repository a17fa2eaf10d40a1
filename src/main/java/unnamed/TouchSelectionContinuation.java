/*
 * Continuation state for the suspending touchSelection function, holding its label, the last
 * result and three saved locals. invokeSuspend stores the result, sets the sign bit of label, and
 * enters debounceEmit again with this continuation and null arguments.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

@ContinuationMetadata(c =
        "androidx.compose.foundation.text.selection.SelectionGesturesKt", f =
        "SelectionGestures.kt", l =
        {124, 128}, m =
        "touchSelection")
public final class TouchSelectionContinuation extends SuspendContinuation {
    public int label;
    public Object result;
    public ProgressListener startOffset;
    public GestureScope view;
    public UnitEvent selection;

    public TouchSelectionContinuation() {
        super(null);
        // always throws
        throw null;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CoroutineUtilsKt.debounceEmit(null, null, null, this);
    }

    public TouchSelectionContinuation(BaseContinuation completion) {
        super(completion);
    }
}
