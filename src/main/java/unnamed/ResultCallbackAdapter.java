/*
 * Adapter whose single target is cast differently by each entry point. As a listener-update
 * callback, invoke treats the target as a PlaybackSnapshot. As a task continuation, then treats it
 * as a CompletionSource and copies the task outcome into it.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

public final class ResultCallbackAdapter implements Updater.Callback, TaskContinuation {
    public final Object target;

    public ResultCallbackAdapter(Object value) {
        this.target = value;
    }

    public final void invoke(Object o) {
        ((PlayerApi.PlayerListener) o).onVolumeChanged(((PlaybackSnapshot) this.target).error);
    }

    /**
     * A successful task's result is set on the source, and a failed task passes on its exception.
     * A task that failed without an exception is reported as canceled. The method always returns
     * null.
     */
    public final Object then(Task task) {
        boolean isSuccessful = task.isSuccessful();
        CompletionSource source = (CompletionSource) this.target;
        if (isSuccessful) {
            source.setResult(task.getResult());
        } else {
            if (task.getException() != null) {
                source.trySetException(task.getException());
            } else {
                source.trySetException(new CancellationException("Task is already canceled"));
            }
        }
        return null;
    }
}
