/*
 * A Flow slot that holds an index, -1 while free; allocate claims flow.currentIndex, and free
 * clears the slot and returns what flow.freeSlot gives for the old index.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SlotAcquireState extends AbstractSlot<Flow<?>> {

    public long slotIndex;
    public CancellableContinuation3 waiter;

    public SlotAcquireState() {
        slotIndex = -1L;
    }

    @Override
    public final boolean allocate(AbstractSlotPool slotPool) {
        Flow flow = (Flow) slotPool;
        long index = this.slotIndex;
        if (index >= 0) {
            return false;
        }
        long current = flow.currentIndex;
        // Keeps minIndex at or below every allocated index: minIndex 10 with currentIndex 7
        // becomes 7.
        if (current < flow.minIndex) {
            flow.minIndex = current;
        }
        this.slotIndex = current;
        return true;
    }

    @Override
    public final Continuation[] free(AbstractSlotPool slotPool) {
        Flow flow = (Flow) slotPool;
        long index = this.slotIndex;
        this.slotIndex = -1L;
        this.waiter = null;
        return flow.freeSlot(index);
    }
}
