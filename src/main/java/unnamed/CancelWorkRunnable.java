/*
 * Cancels one piece of work everywhere, then schedules: each ActionQueue in the list gets cancel
 * with the work spec id, and only after all of them does WorkSchedulers.schedule run with the same
 * configuration, database and queues.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.Iterator;
import java.util.List;

public final class CancelWorkRunnable implements Runnable {

    public final WorkGenerationalId workGenerationalId;
    public final WorkDatabase workDatabase;
    public final androidx.work.Code configuration;
    public final List queues;

    public CancelWorkRunnable(List list, WorkGenerationalId workGenerationalId, androidx.work.Code configuration, WorkDatabase workDatabase) {
        this.queues = list;
        this.workGenerationalId = workGenerationalId;
        this.configuration = configuration;
        this.workDatabase = workDatabase;
    }

    @Override
    public final void run() {
        // Every list element is cast to ActionQueue, so any other type throws ClassCastException.
        Iterator it = this.queues.iterator();
        while (it.hasNext()) {
            ((ActionQueue)it.next()).cancel(this.workGenerationalId.workSpecId);
        }
        WorkSchedulers.schedule(this.configuration, this.workDatabase, this.queues);
    }
}
