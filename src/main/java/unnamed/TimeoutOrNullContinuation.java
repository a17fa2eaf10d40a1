/*
 * Continuation that holds the state of a suspended withTimeoutOrNull call. The library resumes the
 * call through invokeSuspend.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.TimeoutKt;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "kotlinx.coroutines.TimeoutKt", f = "Timeout.kt", l = 101, m = "withTimeoutOrNull")
public final class TimeoutOrNullContinuation<T> extends ContinuationImpl {
    /**
     * block, timeoutCoroutine and resultLabel keep the call's progress so it can continue after
     * suspension.
     */
    public Function2 block;
    public ValueBox timeoutCoroutine;
    public Object result;
    public int resultLabel;

    // Not meant to be used; always throws.
    public TimeoutOrNullContinuation() {
        super(null);
        throw null;
    }

    public TimeoutOrNullContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit marks the next withTimeoutOrNull call as a resumption, so that
        // function reads its saved state from this continuation instead of starting over.
        this.resultLabel |= Integer.MIN_VALUE;
        return TimeoutKt.withTimeoutOrNull(0L, null, this);
    }
}
