/*
 * Callback interface with one method that receives a completed Task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import androidx.annotation.NonNull;

public interface OnCompleteListener<TResult> {
    void onComplete(@NonNull Task<TResult> task);
}
