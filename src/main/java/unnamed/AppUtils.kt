/*
 * A set of static helpers: stream copying, doubling a 16-byte block, hex conversion, argument
 * checks, a row or column measuring routine for Compose layouts, and a composable lookup of the
 * hosting activity's image loader. The class itself also serves as a Task continuation that logs
 * failed tasks. None of the helpers reads or writes the companion's fields. getActivityComponent
 * is the only one that keeps data between calls, and it does so in the composition's remembered
 * slot.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import dagger.hilt.android.EntryPointAccessors
import coil.ImageLoader
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import androidx.compose.foundation.layout.RowColumnMeasurePolicy
import androidx.compose.foundation.layout.fill
import androidx.compose.foundation.layout.rowColumnParentData
import androidx.compose.foundation.layout.weight
import androidx.compose.runtime.Composer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalContext

class AppUtils : Continuation<Any?, Any?> {
    /**
     * This only logs when the task failed. The result is always null, so whatever continues from
     * it gets null rather than the task's value.
     */
    override fun then(task: Task<Any?>): Any? { if (!task.isSuccessful) { Log.e("FirebaseCrashlytics", "Error fetching settings.", task.exception) }; return null }

    companion object {
        @JvmField var thread: Thread? = null
        @JvmField val defaultInstance = AppUtils()
        /**
         * This is a second, separate instance, so it is never the same object as defaultInstance.
         */
        @JvmField val instance = AppUtils()

        /**
         * Reads into a buffer of length bytes until read returns -1, writing each chunk as it
         * arrives, and returns the total count. For example, 10 bytes with length 4 are written as
         * 4, 4 and 2 and return 10. Neither stream is closed.
         */
        @JvmStatic @Throws(IOException::class) fun copyStream(inputStream: InputStream, out: OutputStream, length: Int): Long { val bArr = ByteArray(length); var read = inputStream.read(bArr); var j: Long = 0; while (read >= 0) { out.write(bArr, 0, read); j += read.toLong(); read = inputStream.read(bArr) }; return j }

        // Doubles a 16-byte block: shifts it left by one bit and folds the carried-out bit back in with 0x87.
        @JvmStatic fun doubleBlock(ecbCipher: ByteArray): ByteArray { require(ecbCipher.size == 16) { "value must be a block." }; val result = ByteArray(16); for (i in 0..15) { result[i] = (ecbCipher[i].toInt() shl 1 and 0xfe).toByte(); if (i < 15) { result[i] = (result[i].toInt() or (ecbCipher[i + 1].toInt() shr 7 and 1).toByte().toInt()).toByte() } }; result[15] = (result[15].toInt() xor ((ecbCipher[0].toInt() shr 7) and 0x87).toByte().toInt()).toByte(); return result }

        /**
         * Throws with the given message only when expression is false. Note that the message comes
         * before the condition.
         */
        @JvmStatic fun checkArgument(message: String, expression: Boolean) { if (!expression) throw IllegalArgumentException(message) }

        // Measures the fixed-size children first, then shares the remaining main-axis space among weighted children.
        @JvmStatic
        fun measureRowColumn(
            policy: RowColumnMeasurePolicy,
            mainAxisMin: Int,
            crossAxisMin: Int,
            mainAxisMax: Int,
            crossAxisMax: Int,
            arrangementSpacing: Int,
            scope: MeasureScope,
            measurables: List<*>,
            placeables: Array<Placeable?>,
            startIndex: Int,
            endIndex: Int,
            crossAxisOffset: IntArray?,
            currentLineIndex: Int,
        ): MeasureResult {
            // Kept as a Long so the weighted spacing total and the space left for weighted
            // children are worked out in Long.
            val spacing = arrangementSpacing.toLong()
            // mainAxisSizes is indexed relative to startIndex, so slot 0 belongs to the child at
            // startIndex.
            val count = endIndex - startIndex
            val mainAxisSizes = IntArray(count)
            var totalWeight = 0f
            var weightChildrenCount = 0
            // fixedSpace sums the unweighted children's sizes plus the spacing after each one.
            // spaceAfterLast remembers the last spacing added so it can be taken back.
            var fixedSpace = 0
            var spaceAfterLast = 0
            var crossAxisSpace = 0
            for (index in startIndex until endIndex) {
                val measurable = measurables[index] as Measurable
                val weight = measurable.rowColumnParentData.weight
                // Weighted children are only tallied here. They are measured after all fixed
                // children, once the leftover space is known.
                if (weight > 0f) {
                    totalWeight += weight
                    weightChildrenCount++
                } else {
                    // This is what the main-axis max leaves after the children measured so far.
                    // With a max of 100 and 40 used, it is 60.
                    val remaining = mainAxisMax - fixedSpace
                    var placeable = placeables[index]
                    // A placeable already in the array is reused as it is; only empty slots are
                    // measured.
                    if (placeable == null) {
                        // An unbounded max stays unbounded. Otherwise the child may use at most
                        // the remaining space, and never a negative amount.
                        val maxMain = if (mainAxisMax == Int.MAX_VALUE) {
                            Int.MAX_VALUE
                        } else {
                            if (remaining < 0) 0 else remaining
                        }
                        // Fixed children get a minimum of zero on both axes and the full
                        // cross-axis max.
                        placeable = measurable.measure(policy.createConstraints(0, 0, maxMain, crossAxisMax, false))
                    }
                    val mainSize = with(policy) { placeable.mainAxisSize() }
                    val crossSize = with(policy) { placeable.crossAxisSize() }
                    mainAxisSizes[index - startIndex] = mainSize
                    var leftover = remaining - mainSize
                    if (leftover < 0) {
                        leftover = 0
                    }
                    // The spacing after a child is capped by what is left. With 5 px left and 10
                    // px spacing, only 5 is added.
                    spaceAfterLast = Math.min(arrangementSpacing, leftover)
                    fixedSpace += mainSize + spaceAfterLast
                    crossAxisSpace = Math.max(crossAxisSpace, crossSize)
                    // Storing the placeable marks this slot as done, which the second pass relies
                    // on.
                    placeables[index] = placeable
                }
            }
            val weightedSpace: Int
            if (weightChildrenCount == 0) {
                // With no weighted children, the spacing after the last fixed child is removed,
                // since nothing follows it.
                fixedSpace -= spaceAfterLast
                weightedSpace = 0
            } else {
                // Weighted children fill up to the max, or up to the min when the max is
                // unbounded.
                val targetSpace = if (mainAxisMax != Int.MAX_VALUE) mainAxisMax else mainAxisMin
                // n weighted children have n - 1 gaps between them.
                val arrangementSpacingTotal = (weightChildrenCount - 1) * spacing
                // Clamped at zero so that overfull fixed space leaves zero rather than negative
                // room. Example: max 100 and one fixed child of 30 with 10 spacing give a
                // fixedSpace of 40. Two weighted children add 10 more spacing, which leaves 50.
                val remainingToTarget = (targetSpace - fixedSpace - arrangementSpacingTotal).coerceAtLeast(0L)
                // Space per unit of weight, as a Float. Weights 1 and 2 sharing 50 give about
                // 16.67.
                val weightUnitSpace = remainingToTarget / totalWeight
                var index = startIndex
                // This pass only rounds each share and subtracts it, so remainder ends as the
                // pixels lost or gained by rounding. Shares of 16.67 and 33.33 round to 17 and 33,
                // which leaves 0.
                var remainder = remainingToTarget
                while (index < endIndex) {
                    val itemWeight = (measurables[index] as Measurable).rowColumnParentData.weight
                    val weightedSize = weightUnitSpace * itemWeight
                    try {
                        remainder -= Math.round(weightedSize).toLong()
                        index++
                    } catch (e: IllegalArgumentException) {
                        // A rounding failure is rethrown with every intermediate value in the
                        // message, and the original exception is kept as the cause.
                        throw IllegalArgumentException(StringBuilder("This log indicates a hard-to-reproduce Compose issue, modified with additional debugging details. Please help us by adding your experiences to the bug link provided. Thank you for helping us improve Compose. https://issuetracker.google.com/issues/297974033 mainAxisMax ").append(
                                mainAxisMax).append("mainAxisMin ").append(mainAxisMin).append("targetSpace ").append(targetSpace).append("arrangementSpacingPx ")
                                .append(spacing).append("weightChildrenCount ").append(weightChildrenCount).append("fixedSpace ").append(fixedSpace)
                                .append("arrangementSpacingTotal ").append(arrangementSpacingTotal).append("remainingToTarget ").append(remainingToTarget)
                                .append("totalWeight ").append(totalWeight).append("weightUnitSpace ").append(weightUnitSpace)
                                .append("itemWeight ").append(itemWeight).append("weightedSize ").append(weightedSize).toString())
                                .initCause(e)
                    }
                }
                var weightedSum = 0
                // Second pass: every slot still empty must be a weighted child, because the first
                // pass filled all the others.
                for (weightedIndex in startIndex until endIndex) {
                    if (placeables[weightedIndex] == null) {
                        val measurable = measurables[weightedIndex] as Measurable
                        val parentData = measurable.rowColumnParentData
                        val weight = parentData.weight
                        check(weight > 0f) { "All weights <= 0 should have placeables" }
                        // The rounding remainder is handed out one pixel at a time to the earliest
                        // children, moving toward zero. Example: 10 px over three weight-1
                        // children rounds to 3 each with remainder 1, so the first child gets 4
                        // and the others get 3.
                        val remainderUnit = if (remainder < 0L) {
                            -1
                        } else if (remainder > 0L) {
                            1
                        } else {
                            0
                        }
                        remainder -= remainderUnit.toLong()
                        val weightedSize = weightUnitSpace * weight
                        // Clamped at zero in case taking a pixel off would make the size negative.
                        val childMainAxisSize = Math.max(0, Math.round(weightedSize) + remainderUnit)
                        val constraints = try {
                            val fill = if (parentData != null) parentData.fill else true
                            // A filling child must take exactly its share. Otherwise it may be
                            // anywhere from zero up to the share.
                            val childMainAxisMin = if (fill && childMainAxisSize != Int.MAX_VALUE) childMainAxisSize else 0
                            policy.createConstraints(childMainAxisMin, 0, childMainAxisSize, crossAxisMax, true)
                        } catch (e: IllegalArgumentException) {
                            // A failure while building constraints is rethrown with the same
                            // values plus this child's share and remainder unit.
                            throw IllegalArgumentException(StringBuilder("This log indicates a hard-to-reproduce Compose issue, modified with additional debugging details. Please help us by adding your experiences to the bug link provided. Thank you for helping us improve Compose. https://issuetracker.google.com/issues/300280216 mainAxisMax ").append(
                                    mainAxisMax).append("mainAxisMin ").append(mainAxisMin).append("targetSpace ").append(targetSpace).append("arrangementSpacingPx ")
                                    .append(spacing).append("weightChildrenCount ").append(weightChildrenCount).append("fixedSpace ").append(fixedSpace)
                                    .append("arrangementSpacingTotal ").append(arrangementSpacingTotal).append("remainingToTarget ").append(remainingToTarget)
                                    .append("totalWeight ").append(totalWeight).append("weightUnitSpace ").append(weightUnitSpace)
                                    .append("weight ").append(weight).append("weightedSize ").append(weightedSize)
                                    .append("crossAxisDesiredSize nullremainderUnit ").append(remainderUnit)
                                    .append("childMainAxisSize ").append(childMainAxisSize).toString()).initCause(e)
                        }
                        val placeable = measurable.measure(constraints)
                        val mainSize = with(policy) { placeable.mainAxisSize() }
                        val crossSize = with(policy) { placeable.crossAxisSize() }
                        mainAxisSizes[weightedIndex - startIndex] = mainSize
                        // The measured sizes are summed, not the planned shares, since a
                        // non-filling child may come out smaller.
                        weightedSum += mainSize
                        crossAxisSpace = Math.max(crossAxisSpace, crossSize)
                        placeables[weightedIndex] = placeable
                    }
                }
                // Measured weighted sizes plus their gaps, clipped to the range from zero to what
                // the max leaves after the fixed children.
                weightedSpace = (weightedSum + arrangementSpacingTotal).toInt().coerceIn(0, mainAxisMax - fixedSpace)
            }
            val mainAxisLayoutSize = weightedSpace + fixedSpace
            // A negative total becomes zero, and the result is raised to at least the main-axis
            // min.
            val mainAxisSize = Math.max(if (mainAxisLayoutSize < 0) 0 else mainAxisLayoutSize, mainAxisMin)
            // The tallest child sets the cross size, but it is never below the cross-axis min.
            val crossAxisSize = Math.max(crossAxisSpace, Math.max(crossAxisMin, 0))
            val mainAxisPositions = IntArray(count) { 0 }
            // The policy turns the sizes into offsets within the final main size. Placement then
            // uses those offsets for the children from startIndex to endIndex.
            policy.populateMainAxisPositions(mainAxisSize, mainAxisSizes, mainAxisPositions, scope)
            return policy.placeHelper(placeables, scope, 0, mainAxisPositions, mainAxisSize, crossAxisSize, crossAxisOffset, currentLineIndex, startIndex, endIndex)
        }

        /**
         * Each byte becomes two lowercase digits, high nibble first. For example, byte -1 masks to
         * 255 and gives "ff".
         */
        @JvmStatic fun toHex(bArr: ByteArray): String { val sb = StringBuilder(bArr.size * 2); for (b in bArr) { val iCode = b.toInt() and 255; sb.append("0123456789abcdef"[iCode / 16]); sb.append("0123456789abcdef"[iCode % 16]) }; return sb.toString() }

        /**
         * Zero is accepted; a negative index throws with no message.
         */
        @JvmStatic fun checkNonNegative(index: Int) { if (index < 0) throw IllegalArgumentException() }

        // Walks up the context wrappers to the hosting activity and remembers its image loader.
        @JvmStatic fun getActivityComponent(composer: Composer): ImageLoader {
            // This group and the one opened below are closed in reverse order just before
            // returning, so every path that returns must pass both end calls.
            composer.startReplaceGroup(-469202485)
            var context = composer.consume(LocalContext) as Context?
            if (context != null && context !is Activity) {
                // Unwraps through baseContext until an Activity is found. Reaching a context that
                // is not a wrapper ends with null.
                while (true) {
                    if (context !is ContextWrapper) {
                        context = null
                        break
                    }
                    if (context is Activity) {
                        break
                    }
                    context = context.baseContext
                }
            }
            // Throws when no activity hosts the composition, and also when the local context is
            // null.
            val activity = context as Activity? ?: throw IllegalStateException()
            composer.startReplaceGroup(-2006536353)
            // The loader is fetched again when the activity changes or nothing is remembered yet.
            // Otherwise the remembered one is reused.
            val changed = composer.changed(activity)
            var value = composer.rememberedValue()
            if (changed || value === Composer.Companion.Empty) {
                // The loader comes from the Hilt entry point attached to the activity.
                value = (EntryPointAccessors.fromActivity(activity, ImageLoaderEntryPoint::class.java) as ImageLoaderEntryPoint).imageLoader()
                composer.updateRememberedValue(value)
            }
            val imageLoader = value as ImageLoader
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            return imageLoader
        }

        /**
         * Odd lengths and non-hex characters are rejected. Both letter cases are accepted, so
         * "0aF3" gives the two bytes 0x0a and 0xf3.
         */
        @JvmStatic fun hexToBytes(stringData: String): ByteArray { require(stringData.length % 2 == 0) { "Expected a string of even length" }; val length = stringData.length / 2; val bArr = ByteArray(length); for (i in 0 until length) { val i2 = i * 2; val iDigit = Character.digit(stringData[i2], 16); val iDigit2 = Character.digit(stringData[i2 + 1], 16); if (iDigit == -1 || iDigit2 == -1) { throw IllegalArgumentException("input is not hexadecimal") }; bArr[i] = ((iDigit * 16) + iDigit2).toByte() }; return bArr }

        /**
         * Throws NullPointerException with the message only when value is null.
         */
        @JvmStatic fun checkNotNull(value: Any?, message: String) { if (value == null) throw NullPointerException(message) }
    }
}
