package unnamed

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Platform RNG using [java.util.concurrent.ThreadLocalRandom].
 */
internal class ThreadLocalRandomSource : RandomBase {
    constructor() : super(0)

    constructor(@Suppress("UNUSED_PARAMETER") marker: Int) : super(0)

    /**
     * ThreadLocalRandom.current() is fetched per call so each thread uses its own generator.
     */
    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)

    override fun nextPercent(): Double = ThreadLocalRandom.current().nextDouble(100.0)

    override val impl: Random
        get() = ThreadLocalRandom.current()

    /**
     * until must be positive, or ThreadLocalRandom throws IllegalArgumentException.
     */
    override fun nextInt(until: Int): Int = ThreadLocalRandom.current().nextInt(0, until)
}
