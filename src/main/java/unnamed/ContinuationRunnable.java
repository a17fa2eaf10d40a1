/*
 * Runs a task continuation and ties its owner to the outcome: the continuation gets the input's
 * task, a thrown error or a null result goes to the owner's failure or cancel callback, and a
 * returned task gets the owner registered for success, failure and cancellation on
 * TaskExecutors.secondary.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.CancellationException;

public final class ContinuationRunnable implements Runnable {

    public final ContinuationListener owner;
    public final Task input;

    public ContinuationRunnable(ContinuationListener owner, Task input) {
        this.owner = owner;
        this.input = input;
    }

    @Override
    public final void run() {
        ContinuationListener listener = this.owner;
        Task continuationTask;
        try {
            continuationTask = listener.continuation.then(this.input.getTask());
        } catch (WrappedRuntimeException wrapped) {
            if (wrapped.getCause() instanceof Exception) {
                listener.onFailure((Exception)wrapped.getCause());
                return;
            }
            listener.onFailure(wrapped);
            return;
        } catch (CancellationException unused) {
            listener.onCanceled();
            return;
        } catch (Exception e) {
            listener.onFailure(e);
            return;
        }
        if (continuationTask == null) {
            listener.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }

        TaskExecutor executor = TaskExecutors.secondary;
        continuationTask.addSuccessListener(executor, listener);
        continuationTask.addFailureListener(executor, listener);
        continuationTask.addCanceledListener(executor, listener);
    }
}
