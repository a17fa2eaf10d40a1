/*
 * Holds the saved state of a suspended execute call on an EngineRunner, including the request, its
 * input and four ValueBox fields. Resuming stores the result and re-enters EngineRunner.runExecute
 * with this object as the only non-null argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

@EV(c = "coil.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = {126, 130, 148}, m = "execute")
public final class ExecuteContinuation
extends ContextContinuation
{
    public int resultLabel;
    public Object result;
    public Object requestContext;
    public ImageRequest scope;
    public Object inputData;
    public ValueBox cacheState;
    public ValueBox fetchState;
    public ValueBox decodeState;
    public ValueBox requestState;
    public EngineRunner interceptor;
    public final EngineRunner engine;

    public ExecuteContinuation(EngineRunner engineRunner, Continuation<? super ExecuteContinuation> continuation) {
        super(continuation);
        this.engine = engineRunner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object object) {
        this.result = object;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of the label are
        // kept.
        this.resultLabel |= Integer.MIN_VALUE;
        return EngineRunner.runExecute(this.engine, null, null, null, null, this);
    }
}
