/*
 * Adapts a Runnable to a Choreographer frame callback. It runs the Runnable on each doFrame and
 * ignores the frame time.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameCallbackRunner implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public FrameCallbackRunner(Runnable runnable) {
        super();
        this.runnable = runnable;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        runnable.run();
    }
}
