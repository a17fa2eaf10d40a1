/*
 * Holds the suspended state of EngineInterceptor.intercept between resumptions: chain,
 * interceptor, label and last result.
 */
package unnamed;

import coil.intercept.EngineInterceptor;
import coil.intercept.Interceptor;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "coil.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = {75}, m = "intercept")
public final class InterceptContinuation extends ContinuationImpl {
    public Interceptor.Chain chain;
    public EngineInterceptor interceptor;
    public final EngineInterceptor owner;
    public int label;
    public Object result;

    public InterceptContinuation(EngineInterceptor engineInterceptor, Continuation<? super InterceptContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = engineInterceptor;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // Stores the resumed result and sets the sign bit of label before re-entering the owner's
        // intercept with a null chain and this continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.intercept(null, this);
    }
}
