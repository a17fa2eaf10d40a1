/*
 * WorkManager factory that looks up a provider by the requested worker class name and lets that
 * provider build the worker.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

public final class MapWorkerFactory extends WorkerFactory {
    public final Map<String, ValueProvider2<WorkerProvider<? extends ListenableWorker>>> workerFactories;

    public MapWorkerFactory(@NonNull Map<String, ValueProvider2<WorkerProvider<? extends ListenableWorker>>> map) {
        workerFactories = map;
    }

    @Override
    public final ListenableWorker createWorker(@NonNull Context context, @NonNull String workerClassName, @NonNull WorkerParameters params) {
        ValueProvider2 provider = workerFactories.get(workerClassName);
        // An unknown class name returns null, which WorkerFactory treats as a worker it cannot
        // create.
        if (provider == null) {
            return null;
        }
        // get() runs once for every createWorker call.
        WorkerProvider workerProvider = (WorkerProvider) provider.get();
        return workerProvider.createWorker(context, params);
    }
}
