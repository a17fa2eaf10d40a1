/*
 * One segment of a linked, segmented structure of atomic slots, each segment holding
 * SemaphoreConstants.SEGMENT_SIZE slots. When a waiter in a slot is cancelled, the slot is
 * overwritten with SENTINEL and acquirePointer is called on the inherited PointerSegment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class SemaphoreSegmentImpl extends PointerSegment<SemaphoreSegmentImpl> {
    public final AtomicReferenceArray slots;

    public SemaphoreSegmentImpl(long id, SemaphoreSegmentImpl previous, int pointers) {
        super(id, previous, pointers);
        // maxSlots and this array's length both come from SEGMENT_SIZE, so the valid slot indices
        // are 0 to SEGMENT_SIZE - 1.
        this.slots = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);
    }

    @Override // unnamed.PointerSegment
    public final int maxSlots() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override // unnamed.PointerSegment
    public final void onSlotCancelled(int i, @NotNull CoroutineContext coroutineContext) {
        this.slots.set(i, SemaphoreConstants.SENTINEL);
        acquirePointer();
    }

    @Override
    @NotNull
    public final String toString() {
        // The id shown is the inherited index.
        return "SemaphoreSegment[id=" + this.index + ", hashCode=" + hashCode() + ']';
    }
}
