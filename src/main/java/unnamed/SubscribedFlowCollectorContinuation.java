/*
 * Continuation for the suspending onSubscription of SubscribedFlowCollector; it keeps the label,
 * the result and the locals between suspension points. On resume, invokeSuspend stores the result
 * and calls onSubscription again with this object, so the call continues where it stopped.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.flow.SubscribedFlowCollector;
import kotlinx.coroutines.flow.internal.SafeCollector;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "kotlinx.coroutines.flow.SubscribedFlowCollector", f = "Share.kt", l = {415, 419}, m = "onSubscription")
public final class SubscribedFlowCollectorContinuation extends ContinuationImpl {
    public SafeCollector collector;
    public int label;
    public final SubscribedFlowCollector<Object> sharedFlow;
    public SubscribedFlowCollector share;
    public Object result;

    public SubscribedFlowCollectorContinuation(SubscribedFlowCollector<Object> collector, Continuation<? super SubscribedFlowCollectorContinuation> continuation) {
        super((Continuation) continuation);
        this.sharedFlow = collector;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        result = obj;
        // Setting the sign bit marks the call as a resumption, so onSubscription reuses this
        // continuation instead of creating a new one.
        label |= Integer.MIN_VALUE;
        return this.sharedFlow.onSubscription(this);
    }
}
