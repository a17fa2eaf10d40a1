/*
 * Posts and cancels runnables on the main thread through an asynchronous Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.os.HandlerCompat;

public final class MainHandlerPoster {
    public final Handler handler = HandlerCompat.createAsync(Looper.getMainLooper());

    public final void removeCallbacks(@NonNull Runnable runnable) {
        this.handler.removeCallbacks(runnable);
    }

    /**
     * j is the delay in milliseconds; removeCallbacks with the same runnable cancels a pending
     * post.
     */
    public final void postDelayed(@NonNull Runnable runnable, long j) {
        this.handler.postDelayed(runnable, j);
    }
}
