/*
 * A ScopeCoroutine that resumes its continuation directly in the caller's frame and manages
 * thread-context elements around that resume. The constructor adds UndispatchedMarker to the
 * context when it is absent. When the continuation has no CoroutineDispatcher, it also saves the
 * previous thread-context value in a per-thread slot. afterResume restores that saved value, then
 * resumes under the continuation's own context. shouldRestoreContext lets a caller frame found by
 * probeCallerFrame decide whether the final restore still applies.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class UndispatchedCoroutine<T> extends ScopeCoroutine<T> {
    /**
     * Set once saveThreadLocal has run; after that, afterResume and shouldRestoreContext look at
     * the per-thread slot.
     */
    private volatile boolean threadLocalIsSet;
    @NotNull
    public final ThreadLocal<Pair<CoroutineContext, Object>> threadLocalValues = new ThreadLocal<>();

    public UndispatchedCoroutine(@NotNull Continuation continuation, @NotNull CoroutineContext context) {
        super(continuation, context.get(UndispatchedMarker.INSTANCE) == null ? context.plus(UndispatchedMarker.INSTANCE) : context);
        ContinuationInterceptor continuationInterceptor = continuation.getContext().get(ContinuationInterceptor.Key);
        // Without a dispatcher nothing switches threads, so the context is applied and undone at
        // once. The value it replaced is saved so that afterResume can restore it later.
        if (!(continuationInterceptor instanceof CoroutineDispatcher)) {
            Object oldValue = ThreadContextKt.updateThreadContext(context, null);
            ThreadContextKt.restoreThreadContext(context, oldValue);
            saveThreadLocal(context, oldValue);
        }
    }

    @Override
    public final void afterResume(Object obj) {
        // The saved value is restored and the slot cleared before resuming, so a later restore on
        // this thread does not reapply it.
        if (this.threadLocalIsSet) {
            Pair pair = (Pair) this.threadLocalValues.get();
            if (pair != null) {
                ThreadContextKt.restoreThreadContext((CoroutineContext) pair.getFirst(), pair.getSecond());
            }
            this.threadLocalValues.remove();
        }
        Object result = CompletionStateKt.recoverResult(obj);
        Continuation<T> b = uCont;
        CoroutineContext context = b.getContext();
        Object updateThreadContext = ThreadContextKt.updateThreadContext(context, null);
        UndispatchedCoroutine undispatchedCoroutine;
        // UNDEFINED means the context has no thread-context elements, so there is no caller frame
        // to look for and the restore in finally always runs.
        if (updateThreadContext != ThreadContextKt.UNDEFINED) {
            undispatchedCoroutine = CoroutineContextKt.probeCallerFrame(b, context, updateThreadContext);
        } else {
            undispatchedCoroutine = null;
        }
        try {
            uCont.resumeWith(result);
            Unit unit = Unit.INSTANCE;
        } finally {
            // The finally block restores the context even when resumeWith throws, unless the
            // caller frame reports that the restore is no longer needed.
            if (undispatchedCoroutine == null || undispatchedCoroutine.shouldRestoreContext()) {
                ThreadContextKt.restoreThreadContext(context, updateThreadContext);
            }
        }
    }

    /**
     * Returns false only when saveThreadLocal has run and this thread's slot is already empty;
     * otherwise it returns true. The slot is cleared in both cases.
     */
    public final boolean shouldRestoreContext() {
        boolean threadLocalIsSet = this.threadLocalIsSet;
        if (threadLocalIsSet) {
            threadLocalIsSet = this.threadLocalValues.get() == null;
        }
        this.threadLocalValues.remove();
        return !threadLocalIsSet;
    }

    /**
     * Stores the context and its previous thread-context value as a pair in the calling thread's
     * slot, so other threads never see it.
     */
    public final void saveThreadLocal(@NotNull CoroutineContext context, Object obj) {
        this.threadLocalIsSet = true;
        this.threadLocalValues.set(new Pair(context, obj));
    }
}
