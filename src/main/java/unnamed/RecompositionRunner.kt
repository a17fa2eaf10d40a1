/*
 * Before running its block, the runner claims the recomposer under its V lock, registers an
 * invalidation callback that feeds changed objects into recomposer.S, and adds recomposer.k to the
 * shared Fx1.l set through a compare-and-set loop. Every known composition is then invalidated
 * once, and the block runs inside coroutineScope. The finally step undoes the registration in
 * order: the handle, then the job slot, then the running set.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job

/**
 * Registers the calling job as the running one of [recomposer], observes snapshot changes on its
 * behalf and runs [block] with [frame] until it completes.
 */
internal class RecompositionRunner(
    private val recomposer: Fx1,
    private val block: suspend (CoroutineScope, I41) -> Unit,
    private val frame: I41
) {

    suspend fun invoke(scope: CoroutineScope) {
        val job = scope.coroutineContext.job
        // The stored failure, the state and the job slot are all checked and set under one lock,
        // so two callers cannot both claim the recomposer.
        synchronized(recomposer.V) {
            recomposer.Z_3?.let { throw it } // already failed
            check(recomposer.h.value > Fx1.Z.ShuttingDown) {
                "Recomposer shut down"
            }
            check(recomposer.I == null) {
                "Recomposer already running"
            }
            recomposer.I = job
            recomposer.m()
        }

        val callback = InvalidationCallback(recomposer)
        jP1.C(jP1.Code_4)
        synchronized(jP1.I) {
            // Builds a new collection with the callback appended and stores it under the jP1.I
            // lock, rather than changing the old one in place.
            jP1.F = jP1.F + callback
        }
        val handle = qX0(callback)

        // Add this recomposer to the running ones
        val info = recomposer.k
        // Retries until the compare-and-set succeeds, or stops early when j returns the same
        // object because nothing changed.
        do {
            val current = Fx1.l.value
            val updated = current.j(info)
        } while (current !== updated && !Fx1.l.I(current, updated))

        try {
            // Changes were not observed before, so every known composition is invalidated
            val compositions = synchronized(recomposer.V) {
                recomposer.p()
            }
            for (i in 0 until compositions.size) {
                compositions[i].p()
            }

            // coroutineScope waits for every child the block launches before the finally step
            // runs.
            coroutineScope {
                RecompositionBlock(block, frame).run(this)
            }
        } finally {
            handle.Code()
            synchronized(recomposer.V) {
                // The slot is cleared only when it still holds this job.
                if (recomposer.I === job) recomposer.I = null
                recomposer.m()
            }
            // Remove this recomposer from the running ones
            val runningInfo = recomposer.k
            do {
                val current = Fx1.l.value
                val updated = current.remove_2(runningInfo)
            } while (current !== updated && !Fx1.l.I(current, updated))
        }
    }

    internal class InvalidationCallback(private val recomposer: Fx1) : (Set<Any?>, dP1) -> Unit {
        override fun invoke(changed: Set<Any?>, composition: dP1) {
            val continuation = synchronized(recomposer.V) {
                // Changes are recorded only while the state is at least Idle; otherwise nothing is
                // resumed.
                if (recomposer.h.value >= Fx1.Z.Idle) {
                    if (changed is sF1) {
                        // Walk the backing scatter set group by group, visiting only full slots
                        val scatterSet = changed.V
                        val elements = scatterSet.V
                        val metadata = scatterSet.Code
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var index = 0
                            while (true) {
                                var slot = metadata[index]
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // For index below lastIndex the difference is negative, its
                                    // inverse non-negative, and the shift gives 0, so count is 8;
                                    // at index equal to lastIndex the inverse is -1, the shift
                                    // gives 1, and count is 7, which also ends the walk.
                                    val count = 8 - ((index - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        if ((slot and 0xffL) < 0x80L) {
                                            val element = elements[(index shl 3) + j]
                                            // An NS1 element is recorded only when s(1) is true;
                                            // any other element is always recorded.
                                            if (element !is NS1 || element.s(1)) {
                                                recomposer.S.Z(element)
                                            }
                                        }
                                        slot = slot shr 8
                                    }
                                    if (count != 8) break
                                }
                                if (index == lastIndex) break
                                index++
                            }
                        }
                    } else {
                        for (value in changed) {
                            if (value is NS1 && !value.s(1)) continue
                            recomposer.S.Z(value)
                        }
                    }
                    // The result of m() is kept as the continuation to resume.
                    recomposer.m()
                } else {
                    null
                }
            }
            // The continuation is resumed after the lock is released, so resumed code does not run
            // while holding recomposer.V.
            continuation?.resume(Unit)
        }
    }

    internal class RecompositionBlock(private val block: suspend (CoroutineScope, I41) -> Unit, private val frame: I41) {
        suspend fun run(scope: CoroutineScope) {
            val block = block
            val frame = frame
            block(scope, frame)
        }
    }
}
