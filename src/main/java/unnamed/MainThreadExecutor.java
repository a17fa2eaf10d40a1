/*
 * Process-wide singleton that posts runnables to the main looper through an asynchronous handler
 * created on first use.
 */
package unnamed;

import android.os.Looper;

import androidx.annotation.NonNull;

public final class MainThreadExecutor extends BaseDecoder {

     @NonNull
    public static final PostingExecutor lock2 = new PostingExecutor();

     @NonNull
    public final HandlerTaskExecutor taskQueue;

    /**
     * Volatile so the unlocked read in getInstance sees a fully built instance.
     */
    public static volatile MainThreadExecutor instance;

     public MainThreadExecutor() {
         super(25);
        taskQueue = new HandlerTaskExecutor();
    }

     @NonNull
    public static MainThreadExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        // The second null check under the class lock stops two racing threads from each creating
        // an instance.
        synchronized (MainThreadExecutor.class) {
            if (instance == null) {
                instance = new MainThreadExecutor();
            }
        }
        return instance;
    }

     public final void post(@NonNull Runnable runnable) {
         HandlerTaskExecutor executor = taskQueue;
         // The main-thread handler is created lazily on first use.
         if (executor.mainHandler == null) {
             // Re-checking under executor.lock lets only one of several racing callers create the
             // handler.
             synchronized (executor.lock) {
                 if (executor.mainHandler == null) {
                     executor.mainHandler = HandlerTaskExecutor.createAsyncHandler(Looper.getMainLooper());
                 }
             }
         }
         // The runnable runs later on the main thread, not on the caller's thread.
         executor.mainHandler.post(runnable);
     }
}
