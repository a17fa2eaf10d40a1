/*
 * WorkManager worker factory that returns null for every class name, so WorkManager falls back to
 * its default worker creation.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

public final class EmptyWorkerCreator extends androidx.work.WorkerFactory {

   @Override
   public final androidx.work.ListenableWorker createWorker(@NonNull Context applicationContext, @NonNull String workerClassName, @NonNull WorkerParameters workerParameters) {
      return null;
   }
}
