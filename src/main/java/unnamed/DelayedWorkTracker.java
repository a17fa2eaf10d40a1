/*
 * Only stores the collaborators for tracking delayed work, an action queue, a main-thread poster
 * and a clock, next to a map of scheduled runs.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = TagUtils.tagWithPrefix("DelayedWorkTracker");
    public final CommonUtils clock;
    public final ActionQueue queue;
    public final MainHandlerPoster listener;
    /**
     * Raw, unsynchronized map that starts empty; this class never adds entries to it.
     */
    public final HashMap scheduledRuns = new HashMap();

    public DelayedWorkTracker(@NonNull ActionQueue queue, @NonNull MainHandlerPoster listener, @NonNull CommonUtils clock) {
        this.queue = queue;
        this.listener = listener;
        this.clock = clock;
    }
}
