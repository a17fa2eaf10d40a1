/*
 * A Callable that records one event, by time and name, through the owner's storage writer. It
 * records only when the owner has no session or that session's active flag is false at the moment
 * call runs, not when the task was built. It always returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DeferredEventTask implements Callable {
    public final EventTracker owner;
    public final long eventTime;
    public final String eventName;

    public DeferredEventTask(EventTracker owner, long eventTime, String eventName) {
        this.owner = owner;
        this.eventTime = eventTime;
        this.eventName = eventName;
    }

    @Override
    public final Object call() {
        EventTracker tracker = this.owner;
        Session session = tracker.session;
        if (session == null || !session.active.get()) {
            tracker.storage.writer.record(this.eventTime, this.eventName);
        }

        return null;
    }
}
