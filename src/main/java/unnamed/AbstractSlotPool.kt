/*
 * Hands out reusable slots to readers, guarding all slot bookkeeping with a lock on the pool
 * itself. acquire grows the slot array by doubling when every slot is held, then searches it in a
 * circle starting at nextSlot for a slot whose allocate accepts this pool. release lowers the
 * count and takes the slot's pending continuations under the lock, then resumes them after the
 * lock is left. getSharedFlow creates the count flow lazily and seeds it with the current count.
 * After that, each acquire or release moves the flow by +1 or -1 outside the lock.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

abstract class AbstractSlotPool<S : AbstractSlot<*>> {
    /**
     * Index where the next slot search starts; it is set just past the last allocated slot, and
     * reset to 0 once no slots are held.
     */
    @JvmField
    var nextSlot = 0

    /**
     * Number of slots currently held; acquire compares it with the array size to decide whether to
     * grow.
     */
    @JvmField
    var subscriptCount = 0

    /**
     * Stays null until getSharedFlow is first called, so count updates are skipped until then.
     */
    @JvmField
    var sharedFlow: SubscriptionCountFlow? = null

    @JvmField
    var slots: Array<S?>? = null

    /** Creates a new slot array */
    abstract fun createSlotArray(): Array<S?>

    /** Create a concrete type [S] for this pool */
    abstract fun createSlot(): S

    fun getSharedFlow(): SubscriptionCountFlow {
        return synchronized(this) {
            // Seeding with the current count under the same lock that guards the count means no
            // acquire or release can slip in between creating the flow and publishing it.
            sharedFlow ?: SubscriptionCountFlow(
                replay = 1,
                extraBufferCapacity = Int.MAX_VALUE,
                onBufferOverflow = BufferOverflow.DROP_OLDEST
            ).also {
                it.initialize(subscriptCount)
                sharedFlow = it
            }
        }
    }

    /** Allocates a slot for the current reader */
    @Suppress("UNCHECKED_CAST")
    fun acquire(): S {
        var result: S?
        val resultFlow: SubscriptionCountFlow?

        synchronized(this) {
            var currentSlots = slots
            if (currentSlots == null) {
                currentSlots = createSlotArray()
                slots = currentSlots
            } else if (subscriptCount >= (currentSlots).size) {
                val copy = currentSlots.copyOf(currentSlots.size * 2)
                slots = copy
                currentSlots = copy
            }

            // Find a free slot
            var index = nextSlot

            do {
                val current = currentSlots[index]
                // Slot objects are created lazily, the first time the search visits a null entry.
                val slot = current ?: createSlot().also {
                    currentSlots[index] = it
                }

                // The search wraps around: in a 4-slot array starting at index 3, it checks index
                // 3, then continues from 0.
                index++
                if (index >= currentSlots.size) {
                    index = 0
                }

                if ((slot as AbstractSlot<Any>).allocate(this)) {
                    result = slot
                    break
                }
            } while (true)

            nextSlot = index
            subscriptCount += 1
            resultFlow = sharedFlow
        }

        // The flow is updated after the lock is released, so the pool monitor is not held while
        // the flow is changed.
        resultFlow?.incrementSubscriptionCount(1)

        return result!!
    }

    @Suppress("UNCHECKED_CAST")
    fun release(slot: S) {
        val resultFlow: SubscriptionCountFlow?
        val resumeList: Array<Continuation<Unit>?>

        // Synchronize around the release and data lookup
        synchronized(this) {
            subscriptCount -= 1
            resultFlow = sharedFlow

            // Restart the slot search from the beginning
            if (subscriptCount == 0) {
                nextSlot = 0
            }

            // Continuations are taken under the lock but resumed only after it is left, so resumed
            // code never runs while it holds the pool monitor.
            resumeList = (slot as AbstractSlot<Any>).takeContinuations(this)
        }

        for (continuation in resumeList) {
            continuation?.resume(Unit)
        }

        resultFlow?.incrementSubscriptionCount(-1)
    }
}
