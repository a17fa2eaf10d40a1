/*
 * Holds the suspended state of emitExit for the given HoverableNode. When resumed, it stores the
 * result, sets the sign bit of label to mark that it is resuming, and calls emitExit again with
 * itself so the state machine continues where it stopped.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c="androidx.compose.foundation.HoverableNode", f="Hoverable.kt", l={119}, m="emitExit")
public final class HoverableEmitExitContinuation
extends ContinuationImpl {
    public int label;
    public Object result;
    public HoverableNode L$0;
    public final HoverableNode this$0;

    public HoverableEmitExitContinuation(HoverableNode hoverableNode, Continuation<? super HoverableEmitExitContinuation> continuation) {
        this.this$0 = hoverableNode;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object object) {
        this.result = object;
        // The sign bit tells emitExit that this continuation is being resumed rather than newly
        // created.
        this.label |= Integer.MIN_VALUE;
        return HoverableNode.emitExit(this.this$0, this);
    }
}
