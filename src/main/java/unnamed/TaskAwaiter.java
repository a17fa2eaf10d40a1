/*
 * Blocks the calling thread until a Task settles or a time limit passes, and then turns the task's
 * state into a return value or an exception.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TaskAwaiter {
    /**
     * Continuations run on this single background thread, so a waiting main thread does not have
     * to run the continuation itself.
     */
    public static final ExecutorService executor = ExecutorFactory.newSingleThread("awaitEvenIfOnMainThread task continuation executor");

    public static <T> T await(Task<T> task) throws InterruptedException, TimeoutException {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        // The continuation receives the latch that the wait below uses.
        task.continueWith(executor, new ReportCallbackAdapter(3, countDownLatch));
        // Waits a bounded time, shorter on the main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            countDownLatch.await(3L, TimeUnit.SECONDS);
        } else {
            countDownLatch.await(4L, TimeUnit.SECONDS);
        }
        // The latch's return value is ignored, and the outcome is read from the task in order:
        // success, then canceled, then completed with an error; a task that is still pending gives
        // TimeoutException.
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        if (task.isComplete()) {
            throw new IllegalStateException(task.getException());
        }
        throw new TimeoutException();
    }
}
