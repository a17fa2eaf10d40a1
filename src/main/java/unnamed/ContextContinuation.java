package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Kotlin's ContinuationImpl under the name its callers use.
 */
public abstract class ContextContinuation extends ContinuationImpl {
    @SuppressWarnings("unchecked")
    public ContextContinuation(Continuation<?> completion) {
        super((Continuation<Object>) completion);
    }
}
