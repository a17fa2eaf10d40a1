/*
 * Every call draws from the calling thread's own ThreadLocalRandom, so no generator state is
 * shared between threads.
 */
package unnamed

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Platform RNG using [java.util.concurrent.ThreadLocalRandom].
 */
internal class ThreadLocalRandomSource : RandomBase {
    constructor() : super(0)

    constructor(@Suppress("UNUSED_PARAMETER") marker: Int) : super(0)

    override fun nextLongRange(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)

    /**
     * Returns a double from 0 inclusive up to 100 exclusive.
     */
    override fun nextDoublePercent(): Double = ThreadLocalRandom.current().nextDouble(100.0)

    override fun getRandom(): Random = ThreadLocalRandom.current()

    /**
     * Throws IllegalArgumentException when until is not positive.
     */
    fun nextInt(until: Int): Int = ThreadLocalRandom.current().nextInt(0, until)
}
