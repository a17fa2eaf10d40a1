/*
 * Links a Task continuation to a TaskCompletionSource. The source task's completion is handed to
 * the executor, and the success, failure and cancel callbacks each pass their outcome into the
 * completion source.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class TaskContinuationAdapter<TResult, TContinuationResult> implements SuccessListener<TContinuationResult>, FailureListener, CanceledListener, CompleteListener {
    public final Executor executor;
    public final TaskCompletionSource taskCompletionSource;
    public final TaskContinuation continuation;

    public TaskContinuationAdapter(@NonNull Executor executor, @NonNull TaskContinuation continuation, @NonNull TaskCompletionSource taskCompletionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        // The completion work runs on the given executor, not on the thread that delivered
        // onComplete.
        this.executor.execute(new CompletionRunnable(this, task));
    }

    @Override
    public final void onFailure(@NonNull Exception exc) {
        // The completion source receives the exception as its failure; onCanceled and onSuccess
        // forward their outcomes the same way.
        this.taskCompletionSource.setException(exc);
    }

    @Override
    public final void onCanceled() {
        this.taskCompletionSource.setCanceled();
    }

    @Override
    public final void onSuccess(TContinuationResult tContinuationResult) {
        this.taskCompletionSource.setResult(tContinuationResult);
    }
}
