/*
 * Records the current wall-clock time together with the owner's clock reading in the owner's
 * store. It holds the owner's monitor so the write cannot interleave with other work synchronized
 * on the owner, and it always returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ClockUpdateCallable implements Callable {
    public final ScheduledUploader owner;

    public ClockUpdateCallable(ScheduledUploader jobScheduler) {
        this.owner = jobScheduler;
    }

    @Override
    public final Object call() {
        ScheduledUploader jobScheduler = this.owner;
        synchronized (jobScheduler) {
            jobScheduler.storeProvider.get().updateTimes(System.currentTimeMillis(), jobScheduler.clockProvider.get().getTime());
            return null;
        }
    }
}
