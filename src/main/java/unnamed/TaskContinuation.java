package unnamed;

import com.google.android.gms.tasks.Task;
import androidx.annotation.NonNull;

/**
 * Produces a continuation result from the given task.
 *
 * @param <TResult> The result type of the {@link Task}.
 * @param <TContinuationResult> The result type of the continuation.
 */
public interface TaskContinuation<TResult, TContinuationResult> {

  /**
   * Called with the task it follows; it may throw any Exception.
   */
  TContinuationResult then(@NonNull Task<TResult> task) throws Exception;
}
