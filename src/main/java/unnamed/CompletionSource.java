/*
 * Completion handle that owns a TaskState and settles it with a result or an exception. The try
 * methods mark the state complete under its lock and then flush its listeners outside the lock. A
 * later completion attempt leaves the first outcome in place.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class CompletionSource<TResult> {
    public final TaskState task = new TaskState<>();

    public final void setException(@NonNull Exception exc) {
        task.setException(exc);
    }

    /**
     * Returns false when the task is already complete, and the stored exception stays unchanged.
     */
    public final boolean trySetException(@NonNull Exception exc) {
        TaskState state = task;
        NullChecks.checkNotNull(exc, "Exception must not be null");
        synchronized (state.lock) {
            if (state.complete) {
                return false;
            }
            state.complete = true;
            state.exception = exc;
        }
        // Runs after the lock is released, so listeners never execute while it is held.
        state.listeners.flush(state);
        return true;
    }

    public final void setResult(TResult tresult) {
        task.setResult(tresult);
    }

    /**
     * Unlike trySetException, this reports nothing when the task is already complete; it simply
     * returns.
     */
    public final void trySetResult(Object result) {
        TaskState state = task;
        synchronized (state.lock) {
            if (state.complete) {
                return;
            }
            state.complete = true;
            state.result = result;
        }
        state.listeners.flush(state);
    }
}
