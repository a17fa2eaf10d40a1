package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * Builds one kind of worker; MapWorkerFactory holds one per worker class name.
 */
public interface WorkerProvider<T extends ListenableWorker> {
    T createWorker(@NonNull Context context, @NonNull WorkerParameters params);
}
