/*
 * Saved state for the suspending CoroutineUtilsKt.awaitDown: label, measureScope and result
 * survive a suspension, and invokeSuspend resumes by calling awaitDown with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "androidx.compose.foundation.text.selection.SelectionGesturesKt", f = "SelectionGestures.kt", l = {425}, m = "awaitDown")
public final class AwaitDownContinuation extends ContinuationImpl {
    public int label;
    public MeasureScope measureScope;
    public Object result;

    public AwaitDownContinuation() {
        if (true) {
            throw null;
        }
        super(null);
    }

    public AwaitDownContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the sign bit of label, the Kotlin coroutine mark that this call is a resumption.
        this.label |= Integer.MIN_VALUE;
        return CoroutineUtilsKt.awaitDown(null, this);
    }
}
