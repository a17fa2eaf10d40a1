/*
 * Random number base class in which every generator is built on nextBits. Ranged longs and ints
 * use a bit mask when the span is a power of two, and otherwise rejection sampling over a modulus.
 * Doubles come from a 53-bit fraction. The Default companion forwards each call to a
 * ThreadLocalRandomSource and serializes back to itself.
 */
package unnamed

import java.io.Serializable
import kotlin.math.nextDown

/**
 * 随机数生成器的抽象基类。
 */
abstract class Random2 {
    /**
     * 生成指定位数的随机比特。
     */
    abstract fun nextBits(p0: Int): Int

    /**
     * 生成 [from, until) 范围内的随机 Long。
     * @param until Exclusive upper bound; must be greater than [from].
     */
    open fun nextLongRange(from: Long, until: Long): Long {
        // until <= from throws IllegalArgumentException with emptyRangeMessage.
        require(until > from) { emptyRangeMessage(from, until) }
        val difference = until.minus(from)
        // difference overflows to a non-positive value when the span exceeds Long.MAX_VALUE. For
        // example, from = Long.MIN_VALUE and until = Long.MAX_VALUE give -1, and that case falls
        // through to the retry loop at 356.
        if (difference > 0) {

            // True only for powers of two. For example, difference 8 gives low 8,
            // numberOfLeadingZeros 28, so nextBits(3) returns 0..7.
            val randomNumber: Long = if ((-difference and difference) == difference) {
                val low = difference.toInt()
                val high = (difference ushr 32).toInt()
                if (low != 0) {
                    val bits = nextBits(31 - (Integer.numberOfLeadingZeros(low))).toLong()
                    bits and 0xffffffffL
                } else {
                    // When the low half is zero the span is 2^32 or more. For example, 2^40 gives
                    // high 256, so 8 bits go above 32 unsigned bits, which yields 0..2^40-1.
                    // Exactly 2^32 (high 1) uses one unsigned nextInt2.
                    if (high != 1) (nextBits(31 - Integer.numberOfLeadingZeros(high))
                            .toLong() shl 32) + (nextInt2().toLong() and 0xffffffffL) else {
                        val bits2 = nextInt2().toLong()
                        bits2 and 0xffffffffL
                    }
                }
            } else {
                var longRandom: Long
                var rest: Long
                do {
                    // Draws a non-negative 63-bit value. The loop test overflows below zero when
                    // the value lies in the last partial block of size difference, and such draws
                    // are rejected so that every remainder is equally likely.
                    longRandom = (nextLong2() ushr 1)
                    rest = longRandom % difference
                } while (difference - 1 + (longRandom - rest) < 0)
                rest
            }
            return from + randomNumber

        }
        // Redraws full longs until one lands in [from, until).
        while (true) {
            val longRandom = nextLong2()
            if (from <= longRandom && longRandom < until) {
                return longRandom
            }
        }
    }

    /**
     * 生成 [0, bound) 范围内的随机整数。
     */
    open fun nextIntBounded(bound: Int): Int {
        require(bound > 0) { emptyRangeMessage(0, bound) }
        if (bound > 0 || bound == Int.MIN_VALUE) {
            // Non-power-of-two bounds take the rejection loop. Its overflow test in 374 drops
            // draws from the last partial block of 31-bit values.
            if ((-bound and bound) != bound) {
                do {
                    val int0 = nextInt2() ushr 1
                    val reminder = int0 % bound
                    if (int0 - reminder + (bound - 1) >= 0) {
                        return reminder
                    }
                } while (true)
            } else {
                // For example, bound 16 has 27 leading zeros, so nextBits(4) yields 0..15.
                return nextBits(31 - (Integer.numberOfLeadingZeros(bound)))
            }
        }
        while (true) {
            val int0 = nextInt2()
            if (int0 in 0 until bound) return int0
        }
    }

    /**
     * Returns a random [Int].
     */
    open fun nextInt2(): Int {
        return nextBits(32)
    }

    /**
     * Returns a random non-negative [Int] less than [i].
     */
    open fun nextIntLimit(i: Int): Int {
        return nextIntBounded(i)
    }

    /**
     * Returns a random [Long].
     */
    open fun nextLong2(): Long {
        // The low Int is added sign-extended, so a negative low half subtracts 1 from the shifted
        // high half.
        return (nextInt2().toLong() shl 32) + nextInt2()
    }

    /**
     * Returns a random [Double] from 0 (inclusive) to 100 (exclusive).
     */
    open fun nextDouble2(): Double {
        return nextDoublePercent()
    }

    /**
     * Generate random double from 0 (inclusive) to 1 (exclusive).
     *
     * The value is built from 26 and 27 random bits, 53 bits in total.
     */
    open fun nextDoubleUnit(): Double {
        // The two parts form a 53-bit integer from 0 to 2^53-1. Dividing by 2^53 keeps the largest
        // result just below 1.
        val part1: Long = (nextBits(26).toLong()) shl (27)
        val part2 = part1 + (nextBits(27))
        return part2 / ((1L shl (53)).toDouble())
    }

    /**
     * Generate a random percentage.
     */
    open fun nextDoublePercent(): Double {
        val startNumber = 0.0
        val endNumber = 100.0

        // With fixed bounds 0 and 100 the span is finite, so only the branch at 442 runs, which
        // gives nextDoubleUnit() * 100.
        val isSizeInfinite =
            (endNumber - startNumber).isInfinite() && startNumber.isFinite() && endNumber.isFinite()

        val blockNumber: Double = if (isSizeInfinite) {
            // Halves of the bounds keep the span finite.
            val intervalDifferences = (endNumber / 2 - startNumber / 2) * nextDoubleUnit()
            startNumber + intervalDifferences + intervalDifferences
        } else {
            startNumber + nextDoubleUnit() * (endNumber - startNumber)
        }

        // avoid returning endNumber
        return if (blockNumber >= endNumber) endNumber.nextDown() else blockNumber
    }

    /**
     * Default instance; every call goes to the platform's random source.
     */
    companion object Default : Random2(), Serializable {
        /**
         * Default holds no random state of its own. All nine overrides below forward to this
         * instance.
         */
        private val platform: Random2 = ThreadLocalRandomSource()

        override fun nextInt2(): Int {
            return platform.nextInt2()
        }

        override fun nextIntLimit(i: Int): Int {
            return platform.nextIntLimit(i)
        }

        override fun nextBits(p0: Int): Int {
            return platform.nextBits(p0)
        }

        override fun nextLongRange(from: Long, until: Long): Long {
            return platform.nextLongRange(from, until)
        }

        override fun nextLong2(): Long {
            return platform.nextLong2()
        }

        override fun nextDouble2(): Double {
            return platform.nextDouble2()
        }

        override fun nextIntBounded(bound: Int): Int {
            return platform.nextIntBounded(bound)
        }

        override fun nextDoubleUnit(): Double {
            return platform.nextDoubleUnit()
        }

        override fun nextDoublePercent(): Double {
            return platform.nextDoublePercent()
        }

        /**
         * Java serialization writes this object in place of Default through writeReplace. Its
         * readResolve hands back the Default singleton, so deserializing never creates a second
         * instance.
         */
        object SerializedForm : Serializable {
            private fun readResolve(): Any {
                return Default
            }

            private const val serialVersionUID = 0L
        }

        private fun writeReplace(): Any {
            return SerializedForm
        }

    }
}

/**
 * For example, from 5 and until 5 give "Random range is empty: [5, 5).".
 */
internal fun emptyRangeMessage(from: Any, until: Any): String = "Random range is empty: [$from, $until)."
