/*
 * Collects unrelated helpers in one singleton that also serves as a Retrofit converter, turning a
 * one-character body into a Char. It covers image scaling, recursive deletion, cached
 * device-feature lookups, packing two floats into one Long, DataStore creation and system-property
 * parsing. The cached flags are process-wide mutable fields with no synchronization.
 */
package unnamed

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import coil.size.Scale
import com.google.firebase.messaging.RemoteMessage
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.KSerializer
import okhttp3.ResponseBody
import okio.FileSystem
import okio.Path
import retrofit2.Converter

object MiscUtils : Converter<Any, Any> {
    public var cachedFlagB: Boolean? = null
    public var cachedFlagI: Boolean? = null
    public var cachedFlagZ: Boolean? = null
    /**
     * Null means the watch feature has not been looked up yet.
     */
    public var watchFeatureCache: Boolean? = null

    /**
     * Each axis gets its own ratio of destination to source size. Ordinal 0 takes the larger ratio
     * and ordinal 1 the smaller. For example, a 100x200 source into 50x50 gives 0.5 and 0.25, so
     * the result is 0.5 for ordinal 0 and 0.25 for ordinal 1. A zero source size gives Infinity,
     * or NaN if the destination size is also zero, instead of an exception.
     */
    public fun computeScale(
        srcWidth: Int,
        srcHeight: Int,
        dstWidth: Int,
        dstHeight: Int,
        contentScale: Scale,
    ): Double {
        val widthRatio = dstWidth.toDouble() / srcWidth
        val heightRatio = dstHeight.toDouble() / srcHeight
        when (contentScale.ordinal) {
            0 -> return Math.max(widthRatio, heightRatio)
            1 -> return Math.min(widthRatio, heightRatio)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Deletes the contents of dir depth-first, clearing each subdirectory before deleting it, but
     * leaves dir itself in place. A failure on one child does not stop the others: the first
     * IOException is kept and rethrown after every child has been tried. A directory missing at
     * listing time is treated as already empty.
     */
    public fun deleteRecursively(
        fileSystem: FileSystem,
        dir: Path,
    ) {
        var firstException: IOException? = null
        try {
            val children = fileSystem.list(dir)
            for (file in children) {
                try {
                    if (fileSystem.metadata(file).isDirectory) {
                        deleteRecursively(fileSystem, file)
                    }
                    fileSystem.delete(file)
                } catch (e: IOException) {
                    if (firstException == null) {
                        firstException = e
                    }
                }
            }
        } catch (_: FileNotFoundException) {
            return
        }
        if (firstException != null) {
            throw firstException
        }
    }

    /**
     * The feature lookups run once and are then cached for the process. The result is true only
     * on a watch with the "cn.google" feature, on SDK 30 or later.
     */
    @TargetApi(26)
    public fun isWatchDevice(context: Context): Boolean {
        val packageManager = context.getPackageManager()
        if (watchFeatureCache == null) {
            watchFeatureCache = packageManager.hasSystemFeature("android.hardware.type.watch")
        }
        if (cachedFlagI == null) {
            cachedFlagI = context.getPackageManager().hasSystemFeature("cn.google")
        }
        val bool = cachedFlagI
        return watchFeatureCache == true && bool == true && Build.VERSION.SDK_INT >= 30
    }

    /**
     * Reads the "push_type" data entry and returns the first PushType whose value equals it. It
     * returns null when no entry matches.
     */
    public fun findByPushType(type: RemoteMessage): PushType? {
        val pushType = type.data["push_type"] as String?
        for (item in PushType.entries) {
            if (item.value == pushType) {
                return item
            }
        }
        return null
    }

    // True when neither packed float has an all-ones exponent (no infinity or NaN)
    public fun isFinite(v: Long): Boolean {
        var packed = v
        // The XOR leaves a 32-bit half equal to zero exactly when all of that half's exponent bits
        // are set.
        val v100 = packed and 0x7f8000007f800000L xor 0x7f8000007f800000L
        // Subtracting 1 from each half and masking with the inverse sets a half's top bit only
        // when that half was zero, so the last test fails if either float is infinite or NaN.
        val v10 = v100.inv() and (v100 - 0x100000001L)
        return v10 and -0x7fffffff80000000L == 0L
    }

    /**
     * The first float's raw bits go in the upper 32 bits and the second's in the lower. Masking
     * stops a negative second value's sign extension from overwriting the upper half. For example,
     * 1f and 2f pack to 0x3F80000040000000.
     */
    public fun packFloatPair(
        first: Float,
        second: Float,
    ): Long {
        val bits = first.toRawBits()
        val secondBits = second.toRawBits()
        return bits.toLong() shl 32 or (secondBits.toLong() and 0xFFFFFFFFL)
    }

    @JvmStatic
    public fun packFloats(
        i1: Float,
        i2: Float,
    ): Long {
        val bits = i1.toRawBits().toLong()
        return bits shl 32 or (i2.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    @JvmStatic
    public fun isSpecified(v: Long): Boolean {
        val v21 = v and 0x7fffffff7fffffffL
        return v21 != 0x7fc000007fc00000L
    }

    /**
     * The store runs on its own IO scope. The SupervisorJob keeps one failed child coroutine from
     * cancelling the others. No migrations are registered, and the corruption handler may be null.
     */
    public fun createDataStore(
        name: String,
        producer: ReplaceFileCorruptionHandler<Preferences>? = null,
    ): ReadOnlyProperty<Context, DataStore<Preferences>> {
        val scope = wrapScope(
            Dispatchers.IO.plus(
                SupervisorJob(),
            ),
        )
        return preferencesDataStore(
            name,
            producer,
            { listOf() },
            scope,
        )
    }

    /**
     * A missing property, or one blocked by a SecurityException, yields the default, and the
     * default is not range-checked. A non-numeric value throws IllegalStateException, and so does
     * a value outside the inclusive range min..max. For example, "5" with range 1..3 throws.
     */
    @JvmStatic
    public fun getLongProperty(
        name: String,
        default: Long,
        min: Long,
        max: Long,
    ): Long {
        val value = try {
            System.getProperty(name)
        } catch (e: SecurityException) {
            null
        }
        if (value == null) {
            return default
        } else {
            val parsed = value.toLongOrNull()
            if (parsed == null) {
                throw IllegalStateException(
                    (
                        (
                            (
                                ("System property '" + name) + "' has unrecognized value '"
                                    ) + value
                                    ) + '\''
                        ).toString(),
                )
            } else if (min <= parsed && parsed <= max) {
                return parsed
            } else {
                throw IllegalStateException(
                    (
                        (
                            (
                                (
                                    ("System property '" + name) + "' should be in range "
                                        ) + min
                                    ) + ".."
                                ) + max
                            ) + ", but is '" + parsed + '\''.toString(),
                )
            }
        }
    }

    /**
     * The range defaults to 1..Int.MAX_VALUE. Because both bounds and the default are Ints, the
     * final toInt never truncates.
     */
    public fun getIntProperty(
        name: String,
        default: Int,
        min: Int = 1,
        max: Int = Int.MAX_VALUE,
    ): Int {
        return getLongProperty(name, default.toLong(), min.toLong(), max.toLong()).toInt()
    }

    /**
     * Shifts right by mask and keeps the low five bits, so the result is between 0 and 31. For
     * example, value 96 with mask 5 gives 3.
     */
    public fun extractBits(
        value: Int,
        mask: Int,
    ): Int {
        return value shr mask and 31
    }

    /**
     * Removes the elements at i and i+1, which requires i+2 <= size. For example, size 6 with i =
     * 2 keeps the old elements 0, 1, 4 and 5.
     */
    public fun removeTwoAt(i: Int, array: Array<Any?>): Array<Any?> {
        val newSize = array.size - 2
        val newArray = arrayOfNulls<Any>(newSize)
        array.copyInto(newArray, endIndex = i)
        array.copyInto(newArray, i, i + 2, array.size)
        return newArray
    }

    /**
     * Shifts everything from whereBits onward right by two, then places one and two in the gap.
     * For example, [a,b,c] with whereBits 1 becomes [a,one,two,b,c].
     */
    public fun insertTwo(
        elements: Array<Any?>,
        whereBits: Int,
        one: Any?,
        two: Any?,
    ): Array<Any?> {
        val newArray = arrayOfNulls<Any>(elements.size + 2)
        elements.copyInto(newArray, endIndex = whereBits)
        elements.copyInto(newArray, whereBits + 2, whereBits, elements.size)
        newArray[whereBits] = one
        newArray[whereBits + 1] = two
        return newArray
    }

    /**
     * Reads and consumes the whole body. Exactly one character is returned as a Char, and any
     * other length, including an empty body, throws IOException.
     */
    override fun convert(value: Any): Any {
        val body = (value as ResponseBody).string()
        if (body.length == 1) {
            return body[0]
        } else {
            throw IOException("Expected body of length 1 for Character conversion but was " + body.length)
        }
    }

    val EMPTY_ARRAY = arrayOfNulls<KSerializer<*>?>(0)
}
