/*
 * The holder's kind only changes equality: with kind 0, instances are equal when they share a
 * runtime class, and other kinds use identity. The companion gathers independent static helpers:
 * shared empty arrays, a parallelism check, and reflective ViewModel creation. It also has ASCII
 * case comparison and conversion, binary searches over a sorted prefix of an int or long array,
 * and a colon-joined key builder. The rest are orientation-based size and reverse checks and a 4x4
 * float matrix inverse. None of the helpers keep state between calls.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.gestures.Orientation
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

class ParallelismHolder(val kind: Int) {

    /**
     * Throws ClassCastException when the component is not an Activity.
     */
    fun onComponentDestroyed(component: Any) {
        component as Activity
    }

    fun onComponentCreated(component: Any) {
        component as Activity
    }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            // Null is never equal, since javaClass is compared with a null class.
            0 -> this === other || javaClass == other?.javaClass
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            // Matches equals for kind 0: all such instances of one class share this hash.
            0 -> javaClass.hashCode()
            else -> super.hashCode()
        }
    }

    companion object {
        @JvmField
        val EMPTY_INTS = IntArray(0)
        @JvmField
        val EMPTY_LONGS = LongArray(0)
        @JvmField
        val EMPTY_OBJECTS = arrayOf<Any>()
        /**
         * Kind 5, so DEFAULT compares by identity.
         */
        @JvmField
        val DEFAULT = ParallelismHolder(5)

        @JvmStatic
        fun checkParallelism(i: Int) {
            // Throws IllegalArgumentException for zero or negative levels, for example 0.
            require(i >= 1) { "Expected positive parallelism level, but got $i" }
        }

        @JvmStatic
        fun createViewModel(modelClass: Class<*>): ViewModel {
            return try {
                // Needs a no-argument constructor. An exception thrown by that constructor arrives
                // as InvocationTargetException, which is not caught here. A class that is not a
                // ViewModel fails with ClassCastException.
                val newInstance = modelClass.getDeclaredConstructor().newInstance()
                newInstance as ViewModel
            } catch (e: NoSuchMethodException) {
                // Each reflective failure is rethrown unchecked, with the class named in the
                // message.
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }

        @JvmStatic
        fun createViewModelScope(): ViewModelScope {
            return ViewModelScope(null)
        }

        @JvmStatic
        fun equalsIgnoreCase(s: String, s2: String): Boolean {
            val length = s.length
            if (s === s2) {
                return true
            }
            if (length != s2.length) {
                return false
            }
            for (i in 0 until length) {
                val charAt = s[i]
                val charAt2 = s2[i]
                if (charAt != charAt2) {
                    val c = (charAt.code or 32) - 97
                    if (c.toChar() >= '\u001a' || c != ((charAt2.code or 32) - 97)) {
                        return false
                    }
                }
            }
            return true
        }

        // Returns the index of value, or the inverted insertion point when it is absent.
        @JvmStatic
        fun binarySearch(size: Int, value: Int, array: IntArray): Int {
            // Only the first size elements are searched, and they must be sorted ascending; with
            // duplicates any matching index may come back. Example: 10, 20, 30 with size 3 and
            // value 25: mid 1 sets low 2, mid 2 sets high 1, and the result is inv(2) = -3.
            var low = 0
            var high = size - 1
            while (low <= high) {
                // ushr keeps the midpoint correct even when low + high overflows Int.
                val mid = (low + high) ushr 1
                val midValue = array[mid]
                if (midValue < value) {
                    low = mid + 1
                    continue
                } else if (midValue <= value) {
                    return mid
                } else {
                    high = mid - 1
                }
            }
            return low.inv()
        }

        @JvmStatic
        fun qualifiedKey(clazz: KClass<*>, qualifier: DispatcherName?, scopeQualifier: DispatcherName): String {
            // A null qualifier leaves the middle part empty, so the key has two colons in a row
            // before scopeQualifier's string form.
            val s = qualifier?.value ?: ""
            return ClassNames.nameOf(clazz) + ":" + s + ":" + scopeQualifier
        }

        @JvmStatic
        fun getSize(state: DrawState): Float {
            // Horizontal reads the x part of the size, any other orientation the y part.
            return if (state.params.orientation == Orientation.Horizontal) Dimensions.getX(state.size) else Dimensions.getY(state.size)
        }

        // Returns the index of value, or the inverted insertion point when it is absent.
        @JvmStatic
        fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
            // Same search over longs; size 0 skips the loop and returns -1.
            var low = 0
            var high = size - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                val midValue = array[mid]
                if (midValue < value) {
                    low = mid + 1
                    continue
                } else if (midValue <= value) {
                    return mid
                } else {
                    high = mid - 1
                }
            }
            return low.inv()
        }

        @JvmStatic
        fun invertMatrix(m: FloatArray, out: FloatArray): Boolean {
            // All sixteen inputs are copied to locals before out is written, so out may be the
            // same array as m.
            val m0 = m[0]
            val m1 = m[1]
            val m2 = m[2]
            val m3 = m[3]
            val m4 = m[4]
            val m5 = m[5]
            val m6 = m[6]
            val m7 = m[7]
            val m8 = m[8]
            val m9 = m[9]
            val m10 = m[10]
            val m11 = m[11]
            val m12 = m[12]
            val m13 = m[13]
            val m14 = m[14]
            val m15 = m[15]
            // s0 to s5 are 2x2 determinants of entries 0 to 7 and c0 to c5 of entries 8 to 15; det
            // is the 4x4 determinant from their products, and each output is a cofactor times
            // 1/det. For the identity, s0 and c5 are 1 and the rest 0, so det is 1 and out[0] is
            // m5 * c5 = 1.
            val s0 = m0 * m5 - m1 * m4
            val s1 = m0 * m6 - m2 * m4
            val s2 = m0 * m7 - m3 * m4
            val s3 = m1 * m6 - m2 * m5
            val s4 = m1 * m7 - m3 * m5
            val s5 = m2 * m7 - m3 * m6
            val c0 = m8 * m13 - m9 * m12
            val c1 = m8 * m14 - m10 * m12
            val c2 = m8 * m15 - m11 * m12
            val c3 = m9 * m14 - m10 * m13
            val c4 = m9 * m15 - m11 * m13
            val c5 = m10 * m15 - m11 * m14
            val det = s0 * c5 - s1 * c4 + s2 * c3 + s3 * c2 - s4 * c1 + s5 * c0

            // An exactly zero determinant returns false with out untouched; a tiny nonzero one
            // still divides and gives very large entries.
            if (det == 0.0f) return false

            val invDet = 1.0f / det

            out[0] = (m5 * c5 - m6 * c4 + m7 * c3) * invDet
            out[1] = (-m1 * c5 + m2 * c4 - m3 * c3) * invDet
            out[2] = (m13 * s5 - m14 * s4 + m15 * s3) * invDet
            out[3] = (-m9 * s5 + m10 * s4 - m11 * s3) * invDet
            out[4] = (-m4 * c5 + m6 * c2 - m7 * c1) * invDet
            out[5] = (m0 * c5 - m2 * c2 + m3 * c1) * invDet
            out[6] = (-m12 * s5 + m14 * s2 - m15 * s1) * invDet
            out[7] = (m8 * s5 - m10 * s2 + m11 * s1) * invDet
            out[8] = (m4 * c4 - m5 * c2 + m7 * c0) * invDet
            out[9] = (-m0 * c4 + m1 * c2 - m3 * c0) * invDet
            out[10] = (m12 * s4 - m13 * s2 + m15 * s0) * invDet
            out[11] = (-m8 * s4 + m9 * s2 - m11 * s0) * invDet
            out[12] = (-m4 * c3 + m5 * c1 - m6 * c0) * invDet
            out[13] = (m0 * c3 - m1 * c1 + m2 * c0) * invDet
            out[14] = (-m12 * s3 + m13 * s1 - m14 * s0) * invDet
            out[15] = (m8 * s3 - m9 * s1 + m10 * s0) * invDet

            return true
        }

        @JvmStatic
        fun isReversed(state: DrawState): Boolean {
            val reverse = state.params.reverseLayout
            // True when a positive size and reverseLayout agree: size 10 with reverse false gives
            // false, and size 0 with reverse false gives true. A NaN size counts as not positive.
            return (getSize(state) > 0.0f && reverse) || (!(getSize(state) > 0.0f) && !reverse)
        }

        @JvmStatic
        fun toLowerAscii(s: String): String {
            val length = s.length
            // With no uppercase ASCII letter the same instance is returned uncopied; otherwise
            // conversion starts at the first match, so "abC" becomes "abc".
            for (i in 0 until length) {
                if (s[i] in 'A'..'Z') {
                    val charArray = s.toCharArray()
                    for (j in i until length) {
                        val c = charArray[j]
                        if (c in 'A'..'Z') {
                            // Flipping bit 32 turns A-Z into a-z; other characters, including
                            // non-ASCII letters, are left as they are.
                            charArray[j] = (c.code xor 32).toChar()
                        }
                    }
                    return String(charArray)
                }
            }
            return s
        }

        @JvmStatic
        fun toUpperAscii(s: String): String {
            // Mirrors toLowerAscii: "Ab" becomes "AB", and a string with no a-z comes back as the
            // same instance.
            val length = s.length
            for (i in 0 until length) {
                if (s[i] in 'a'..'z') {
                    val charArray = s.toCharArray()
                    for (j in i until length) {
                        val c = charArray[j]
                        if (c in 'a'..'z') {
                            charArray[j] = (c.code xor 32).toChar()
                        }
                    }
                    return String(charArray)
                }
            }
            return s
        }
    }
}
