/*
 * Runs a Callable on whatever thread calls run(), then hands the result to a ResultCallback by
 * posting a PostResultRunnable to a Handler. The task, callback and handler fields have no
 * constructor and must be set before run().
 */
package unnamed;

import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

public final class CallableResultPoster<T> implements Runnable {

    @NonNull
    public Callable<T> task;

    @NonNull
    public ResultCallback<T> callback;

    @NonNull
    public Handler handler;

    @Override
    public final void run() {
        T result;
        try {
            result = task.call();
        } catch (Exception e) {
            // Any Exception becomes a null result, so the callback cannot tell a failed task from
            // one that returned null.
            result = null;
        }
        PostResultRunnable code = new PostResultRunnable(callback, result);
        // Posting moves the callback onto the handler's thread instead of the thread that ran the
        // task.
        handler.post(code);
    }
}
