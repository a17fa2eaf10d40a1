package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class OwnerMutex(): AbstractSlotPool<NetworkStatus<*>>() {

    /**
     * null means unlocked. Any non-null value, either the sentinel or a parked continuation, means
     * held.
     */
    val owner = AtomicReference<Any?>(null)

    override fun tryLock(slot: NetworkStatus<*>): Boolean {
        // The slot argument is not stored; only the sentinel marks ownership.
        return owner.compareAndSet(null, SentinelValue)
    }

    // Parks the continuation in place of the sentinel; resumes at once if another value was already set.
    suspend fun lock(): Unit = suspendCancellableCoroutine { cont ->
        while (!this.owner.compareAndSet(SentinelValue, cont)) {
            if (this.owner.get() !== SentinelValue) {
                cont.resume(Unit)
                break
            }
        }
    }

    /**
     * Clears the owner whatever it holds and returns the parked continuation, if any, to resume.
     */
    override fun unlock(slot: NetworkStatus<*>): Array<Continuation<Unit>> {
        val previous = owner.getAndSet(null)
        if (previous is Continuation<*>) {
            @Suppress("UNCHECKED_CAST")
            return arrayOf(previous as Continuation<Unit>)
        }
        return Slots.EMPTY_CONTINUATIONS
    }

}
