/*
 * Handles an uncaught exception by logging it, submitting a report job to the controller's
 * executor and blocking until that job finishes. The whole sequence holds the controller's lock,
 * so crashes on several threads are handled one at a time. Failures while waiting are logged and
 * never rethrown.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeoutException;

public final class CrashHandler implements UncaughtExceptionRelay.Listener {
    public final CrashController controller;

    public CrashHandler(CrashController crashController) {
        this.controller = crashController;
    }

    public void onUncaughtException(@NonNull CrashData crashData, @NonNull Thread thread, @NonNull Throwable th) {
        synchronized (this.controller) {
            StringBuilder sb = new StringBuilder();
            sb.append("Handling uncaught exception \"");
            sb.append(th);
            sb.append("\" from thread ");
            sb.append(thread.getName());
            String sb2 = sb.toString();
            String str = "FirebaseCrashlytics";
            // Level 3 is DEBUG, so the message is written only when debug logging is enabled for
            // this tag.
            if (Log.isLoggable(str, 3)) {
                Log.d(str, sb2, null);
            }
            // Captured before submission and passed to the report job with the exception, thread
            // and crash data.
            long currentTimeMillis = System.currentTimeMillis();
            Task task = this.controller.executor.submit(new ReportRunnable(this.controller, currentTimeMillis, th, thread, crashData));
            try {
                // A TimeoutException is logged as a settings timeout; any other exception gets a
                // generic message plus the stack trace.
                TaskAwaiter.await(task);
            } catch (TimeoutException unused) {
                Log.e(str, "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e(str, "Error handling uncaught exception", e);
            }
        }
    }
}
