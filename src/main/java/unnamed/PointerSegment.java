/*
 * Node of a concurrent linked list whose single volatile int counts in 65536 steps in its upper
 * bits and in steps of 1 in its lower bits. A segment counts as removed once the whole value
 * equals maxSlots and a next node exists. That means no upper-bit count remains and the lower
 * count has reached maxSlots; for example, maxSlots 32 gives value 32. tryAcquirePointer refuses
 * such a segment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.NotCompleted;
import kotlinx.coroutines.internal.ConcurrentLinkedListNode;

import org.jetbrains.annotations.NotNull;

public abstract class PointerSegment<S extends PointerSegment<S>> extends ConcurrentLinkedListNode<S> implements NotCompleted {
    private volatile int cleanedAndPointers$volatile;

    public static final AtomicIntegerFieldUpdater CLEANED_AND_POINTERS_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(PointerSegment.class,
                    "cleanedAndPointers$volatile");
    public final long index;

    public PointerSegment(long j, S s, int i) {
        super(s);
        this.index = j;
        // pointer count is kept in the upper 16 bits
        this.cleanedAndPointers$volatile = i << 16;
    }

    @Override
    public final boolean isRemoved() {
        return CLEANED_AND_POINTERS_UPDATER.get(this) == maxSlots() && getNext() != null;
    }

    /**
     * Subtracts 65536 and reports true when the result equals maxSlots and a next node exists.
     */
    public final boolean tryReleasePointer() {
        return CLEANED_AND_POINTERS_UPDATER.addAndGet(this, -65536) == maxSlots() &&
               getNext() != null;
    }

    /**
     * Adds 1 to the lower bits. When that makes the value reach maxSlots, the segment is unlinked
     * at once.
     */
    public final void acquirePointer() {
        if (CLEANED_AND_POINTERS_UPDATER.incrementAndGet(this) == maxSlots()) {
            remove();
        }
    }

    public abstract void onSlotCancelled(int i, @NotNull CoroutineContext coroutineContext);

    public final boolean tryAcquirePointer() {
        AtomicIntegerFieldUpdater updater;
        int i;
        // Rereads and retries until the compare-and-set adds 65536 without a racing update in
        // between.
        do {
            updater = CLEANED_AND_POINTERS_UPDATER;
            i = updater.get(this);
            if (i == maxSlots() && getNext() != null) {
                return false;
            }
        } while (!updater.compareAndSet(this, i, i + 65536));
        return true;
    }

    public abstract int maxSlots();
}
