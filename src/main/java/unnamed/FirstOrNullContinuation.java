/*
 * Continuation for Flow's suspending firstOrNull. It keeps the collector and result reference
 * across suspension, then re-enters firstOrNull with itself when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref.ObjectRef;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__ReduceKt", f = "Reduce.kt", l = 179, m = "firstOrNull")
public final class FirstOrNullContinuation<T> extends ContinuationImpl {
    public FirstOrNullCollector L$0;
    public ObjectRef L$1;
    public int label;
    public Object result;

    public FirstOrNullContinuation() {
        super(null);
        throw null;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the next firstOrNull call as a resumption, so it
        // continues from its saved state rather than starting over.
        this.label |= Integer.MIN_VALUE;
        return FlowReduce.firstOrNull(null, this);
    }

    public FirstOrNullContinuation(Continuation continuation) {
        super(continuation);
    }
}
