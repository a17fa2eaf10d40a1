/*
 * Groups unrelated stateless helpers: log calls under the FirebaseCrashlytics tag that are
 * filtered by level, a converter that reads an Identifiable's position, a supplier of fresh
 * ArrayDeques, and companion functions for interpolation, rectangle rounding, approximate cube
 * roots, packed-range adjustment after a removal, JSON encoder and decoder casts and a Module
 * builder. No call order is required, because nothing keeps state between calls.
 */
package unnamed

import android.util.Log
import java.util.ArrayDeque
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder

class CrashlyticsLogger : Converter<ArrayDeque<Any>?>,
    Serializable2<ArrayDeque<Any>?> {

    fun logDebug(s: String?) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", s, null)
        }
    }

    /**
     * Throws a cast exception for null or any input that is not Identifiable; otherwise returns
     * its position as Any.
     */
    override fun convert(o: Any?): Any {
        val valueMask = o as Identifiable
        return valueMask.position
    }

    /**
     * Builds a new empty deque on every call, so no two callers share one.
     */
    override fun provideValue(): ArrayDeque<Any> {
        return ArrayDeque<Any>()
    }

    /**
     * Levels 4 and above (INFO and higher in android.util.Log) always pass, so logWarning at level
     * 5 always logs; debug (3) and verbose (2) log only when Log.isLoggable enables them for this
     * tag.
     */
    fun isLoggable(i: Int): Boolean {
        return 4 <= i || Log.isLoggable("FirebaseCrashlytics", i)
    }

    fun logVerbose(s: String?) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", s, null)
        }
    }

    fun logWarning(s: String?, e: java.lang.Exception?) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", s, e)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = CrashlyticsLogger()

        @JvmField
        val INSTANCE_SERIALIZER = CrashlyticsLogger()

        @JvmStatic
        fun lerp(f: Float, f1: Float, f2: Float): Float {
            // Weights f by 1 - f2 and f1 by f2, e.g. lerp(10, 20, 0.25) = 0.75*10 + 0.25*20 =
            // 12.5; an f2 outside 0..1 extrapolates.
            val f3 = 1 - f2
            val a = f3
            return a * f + f2 * f1
        }

        @JvmStatic
        fun toRoundedRect(rect: Anchors): RectInt {
            // Each edge is rounded on its own by Math.round, which rounds halves upward: 1.5
            // becomes 2 and -1.5 becomes -1.
            val i4 = Math.round(rect.left)
            val r = rect.top
            val i5 = Math.round(r)
            val r2 = rect.right
            val i6 = Math.round(r2)
            val r3 = rect.bottom
            return RectInt(i4, i5, i6, Math.round(r3))
        }

        @JvmStatic
        fun lerpInt(f: Float, i: Int, i2: Int): Int {
            // Rounds the scaled difference before adding it to i, e.g. lerpInt(0.25, 10, 13) = 10
            // + round(0.75) = 11.
            return i + Math.round((i2 - i).toDouble() * f).toInt()
        }

        // Bit-trick initial estimate refined by two Newton steps
        @JvmStatic
        fun cubeRoot(f: Float): Float {
            // A fixed offset plus the raw float bits divided by three gives a rough guess, and
            // each of the next two lines is one Newton step x - (x - f/x²)/3 that sharpens it.
            val iBits = f.toRawBits().toLong() and 0x1ffffffffL
            val guess = Float.fromBits((709952852L + iBits / 3L).toInt())

            val secondGuess = guess - (guess - f / (guess * guess)) * 0.33333334f

            val thirdGuess = secondGuess - (secondGuess - f / (secondGuess * secondGuess)) * 0.33333334f
            return thirdGuess
        }

        @JvmStatic
        fun Encoder.asJsonEncoder(): JsonEncoder2 {
            // This function and asJsonDecoder accept only JSON encoders and decoders, and throw
            // IllegalStateException naming the received class for anything else.
            return if (this is JsonEncoder2) this
            else throw IllegalStateException("This serializer can be used only with Json format." +
                "Expected Encoder to be JsonEncoder, got ${this::class}")
        }

        @JvmStatic
        fun Decoder.asJsonDecoder(): JsonDecoder {
            return this as? JsonDecoder
                ?: throw IllegalStateException(
                    "This serializer can be used only with Json format." +
                        "Expected Decoder to be JsonDecoder, got ${this::class}"
                )
        }

        @JvmStatic
        fun module(moduleDeclaration: Module.() -> Unit): Module {
            // Runs the declaration block on a fresh Module and returns that same module.
            val module = Module(false)
            moduleDeclaration(module)
            return module
        }

        // Adjusts range l after the range l2 has been removed
        @JvmStatic
        fun intersectRange(l: Long, l2: Long): Long {
            // Identical ranges count as covered, so the check on the next line runs before the
            // containment check. If l2 covers l, l collapses to min(l2). If l contains l2, max
            // drops by length(l2). If the two overlap at l's upper side, max becomes min(l2), e.g.
            // l 2..8 and l2 5..10 give 2..5. If they overlap at l's lower side, min becomes
            // min(l2) and max drops by length(l2). If they don't overlap, an l above l2 shifts
            // down by length(l2), and an l below it stays unchanged.
            var i = RangeHelper.min(l)
            var i3 = RangeHelper.max(l)
            if (RangeHelper.min(l2) < RangeHelper.max(l) && RangeHelper.min(l) < RangeHelper.max(l2)) {
                if (RangeHelper.min(l2) <= RangeHelper.min(l) && RangeHelper.max(l) <= RangeHelper.max(l2)) {
                    i = RangeHelper.min(l2)
                    i3 = i
                } else {
                    if (RangeHelper.min(l) <= RangeHelper.min(l2) && RangeHelper.max(l2) <= RangeHelper.max(
                            l
                        )
                    ) {
                        i3 -= RangeHelper.length(l2)
                    } else {
                        val removedMin = RangeHelper.min(l2)
                        if (i >= RangeHelper.max(l2) || removedMin > i) {
                            i3 = RangeHelper.min(l2)
                        } else {
                            i = RangeHelper.min(l2)
                            i3 -= RangeHelper.length(l2)
                        }
                    }
                }
            } else if (i3 > RangeHelper.min(l2)) {
                i -= RangeHelper.length(l2)
                i3 -= RangeHelper.length(l2)
            }
            return FallbackEngine.packRange(i, i3)
        }

    }
}
