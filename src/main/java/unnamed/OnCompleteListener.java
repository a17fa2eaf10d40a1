package unnamed;

import androidx.annotation.NonNull;

/**
 * Called once the task finishes; the task passed in is annotated non-null.
 */
public interface OnCompleteListener<TResult> {
    void onComplete(@NonNull TaskResult<TResult> task);
}
