/*
 * Task callback that, on run, deletes a batch of work specs and then sets another spec's period
 * start to the current clock time plus a delay.
 */
package unnamed;

public final class DelayedDispatch implements Task.Callback
{
    public final WorkDelayer owner;
    public final Iterable items;
    public final WorkSpecId callback;
    public final long delay;
    
    public DelayedDispatch(final WorkDelayer owner, final Iterable items, final WorkSpecId callback, final long delay) {
        this.owner = owner;
        this.items = items;
        this.callback = callback;
        this.delay = delay;
    }
    
    @Override
    public final Object run() {
        final WorkDelayer owner = this.owner;
        final WorkSpecDao workSpecDao = owner.workSpecDao;
        workSpecDao.deleteWorkSpecs(this.items);
        // For example a clock at 1000 and a delay of 500 store 1500 for the callback id.
        workSpecDao.setPeriodStartTime(owner.clock.now() + this.delay, this.callback);
        return null;
    }
}
