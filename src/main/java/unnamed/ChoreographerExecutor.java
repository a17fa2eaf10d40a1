package unnamed;

import android.view.Choreographer;

import java.util.concurrent.Executor;

/**
 * An Executor that runs each submitted task on the next frame,
 * using Choreographer.postFrameCallback.
 */
public final class ChoreographerExecutor implements Executor {

    public final Choreographer choreographer;

    public ChoreographerExecutor(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public final void execute(Runnable command) {
        // Each call posts its own frame callback, which the choreographer's thread runs, not the
        // caller's.
        choreographer.postFrameCallback(new RunnableFrameCallback(command));
    }
}
