/*
 * Gathers unrelated helpers behind a message sink whose callbacks do nothing and whose channel is
 * always null. Its companion reads and writes a flat int array in which each entry takes five
 * consecutive ints, with flag bits packed into the second. Pointer helpers feed position samples
 * into a tracker's x and y buffers, and a least-squares routine fits up to a quadratic to such
 * samples. The rest validates indices, finds cursor columns, looks up key templates, sizes a
 * thread pool and turns HTTP status codes into response objects.
 */
package unnamed

import android.database.Cursor
import android.util.Log
import android.view.View
import com.amplitude.core.utilities.Response
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.sqrt
import kotlinx.serialization.descriptors.SerialDescriptor
import org.json.JSONException
import org.json.JSONObject

@NoOpMarker
class PluginRegistry : MessageSink {

    override fun onBatchRemoved(batchId: BatchId, removalReason: BatchRemovalReason, deleteBatch: Boolean) {
    }

    override fun getChannel(): BatchData? {
        return null
    }

    override fun sendWith(datadogContext: DatadogContext, flag: Boolean, callback: StorageWriter.Callback) {
    }

    fun createConfig(configuration: IdentityConfiguration): IdentityService {
        return IdentityService(configuration)
    }

    companion object {

        /**
         * Shared zero-length result that toArray2 returns for null or empty lists, so those calls
         * allocate nothing.
         */
        @JvmField
        val EMPTY_ARRAY = arrayOf<SerialDescriptor>()

        @JvmStatic
        fun toArray2(list: List<SerialDescriptor>?): Array<SerialDescriptor> {
            return (list?.takeIf { it.isNotEmpty() })?.toTypedArray() ?: EMPTY_ARRAY
        }


        @JvmStatic
        fun toSet(descriptor: SerialDescriptor): Set<String> {
            // Descriptors that implement CachedNames hand back their stored set; others get a
            // fresh HashSet of every element name, so duplicate names collapse to one entry.
            return if (descriptor is CachedNames) {
                descriptor.serialNames
            } else {
                val set = HashSet<String>(descriptor.elementsCount)
                val elementsCount: Int = descriptor.elementsCount
                for (index in 0 until elementsCount) {
                    val item = descriptor.getElementName(index)
                    set.add(item)
                }
                set
            }
        }

        @JvmStatic
        fun closeWithCause(channel: SelectClauseObject, cause: Throwable?) {
            val newCause = if (cause != null) {
                (cause as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed").apply {
                    initCause(cause)
                })
            } else {
                null
            }
            channel.cancel(newCause)
        }


        @JvmStatic
        fun IntArray.getOffset(index: Int): Int {
            // Entry index i starts at i * 5, so this reads the entry's second int (index 2 reads
            // slot 11) and keeps only its low 26 bits, leaving the bits above to the flag readers.
            return this[(index * 5) + 1] and 0x3ffffff
        }

        @JvmStatic
        fun IntArray.hasSizeFlag(index: Int): Boolean {
            return (this[(index * 5) + 1] and 0x10000000) != 0
        }

        @JvmStatic
        fun IntArray.getFirstChild(index: Int): Int {
            return this[(index * 5) + 2]
        }

        @JvmStatic
        fun IntArray.hasMarkerFlag(index: Int): Boolean {
            return (this[(index * 5) + 1] and 0x4000000) != 0
        }

        @JvmStatic
        fun IntArray.getSize(index: Int): Int {
            return this[(index * 5) + 3]
        }

        @JvmStatic
        fun IntArray.hasLeafFlag(index: Int): Boolean {
            return (this[(index * 5) + 1] and 0x40000000) != 0
        }

        @JvmStatic
        fun IntArray.hasNonNullFlag(index: Int): Boolean {
            return (this[(index * 5) + 1] and 0x20000000) != 0
        }

        @JvmStatic
        fun IntArray.getRange(index: Int): Int {
            val baseOffset = index * 5
            val nextSibling = this[baseOffset + 4]
            // shr is a signed shift, so the top four bits give 0..7 when bit 31 is clear and a
            // negative number otherwise, which mapNodeType turns into 3.
            val typeBits = this[baseOffset + 1] shr 28
            val typeDelta = mapNodeType(typeBits)
            // Example: fifth int 4 and top bits 3 give 4 + 2 = 6.
            return nextSibling + typeDelta
        }

        @JvmStatic
        fun IntArray.getChildCount(index: Int): Int {
            return this[(index * 5) + 4]
        }

        @JvmStatic
        fun setSize(index: Int, size: Int, slots: IntArray) {
            Logger2.checkPrecondition(size >= 0)
            slots[(index * 5) + 3] = size
        }

        @JvmStatic
        fun setOffset(index: Int, offset: Int, slots: IntArray) {
            Logger2.checkPrecondition(offset >= 0 && offset < 67108863)
            // The mask -67108864 clears the low 26 bits and keeps the flag bits, so only the
            // offset part changes; offset 5 at index 2 rewrites slots[11] as its upper bits OR 5.
            val bits = (slots[(index * 5) + 1] and -67108864).or(offset)
            slots[(index * 5) + 1] = bits
        }

        @JvmStatic
        fun mapNodeType(type: Int): Int {
            // Folds the seven values 0..6 into 0..2 and everything else, including negative input,
            // into 3; for example 2 and 4 give 1, while 5 and 6 give 2.
            val newType = when (type) {
                0 -> 0
                1 -> 1
                2 -> 1
                3 -> 2
                4 -> 1
                5 -> 2
                6 -> 2
                else -> 3
            }
            return newType
        }

        @JvmStatic
        fun updateWindow(tracker: PointerVelocityTracker, change: PointerChange) {
            // A new press empties both sample buffers and zeroes the last timestamp, so no sample
            // from an earlier gesture stays in either buffer.
            if (FlowFactory.changedToDown(change)) {
                val xs = tracker.xs
                xs.samples.fill(null)
                xs.index = 0
                val ys = tracker.ys
                ys.samples.fill(null)
                ys.index = 0
                tracker.lastTimestamp = 0L
            }

            val released = FlowFactory.changedToUp(change)
            val timestamp = change.timestamp
            // Samples are added only while the pointer is not being released: historical points
            // first, in list order, then the current position at the event's own timestamp,
            // keeping the x and y buffers in step.
            if (!released) {
                val points: List<HistoricalPoint> = change.points ?: emptyList()
                val count = points.size

                for (i in 0..<count) {
                    val point = points.get(i)
                    val pointTime = point.timestamp
                    val position = point.position

                    tracker.xs.addDataPoint(pointTime, Dimensions.getX(position))
                    tracker.ys.addDataPoint(pointTime, Dimensions.getY(position))
                }

                val last = change.last
                tracker.xs.addDataPoint(timestamp, Dimensions.getX(last))
                tracker.ys.addDataPoint(timestamp, Dimensions.getY(last))
            }

            // Released after a long pause since the last event: start over.
            if (FlowFactory.changedToUp(change) && timestamp - tracker.lastTimestamp > 40L) {
                // A release 30 after the last event (100 then 130) keeps the buffers; 50 after
                // (100 then 150) clears them.
                val xs = tracker.xs
                xs.samples.fill(null)
                xs.index = 0
                val ys = tracker.ys
                ys.samples.fill(null)
                ys.index = 0
                tracker.lastTimestamp = 0L
            }
            // Stored after any reset, so the next event measures its gap from this one.
            tracker.lastTimestamp = timestamp
        }

        // Least-squares fit of a polynomial of degree at most 2, solved through a QR decomposition.
        @JvmStatic
        fun solvePolynomialFit(xs: FloatArray, ys: FloatArray, sampleCount: Int, result: FloatArray) {
            // Zero samples cannot be fitted and are rejected before any array is built.
            if (sampleCount == 0) {
                ThrowHelpers.throwIllegalArgument("At least one point must be provided")
            }
            // The degree is capped by the sample count: one point gives a constant, two a line,
            // three or more a parabola; m is the number of coefficients.
            val order = minOf(sampleCount - 1, 2)
            val n = sampleCount
            val m = order + 1
            // Row j holds xs[i] raised to the power j for every sample, so row 0 is all ones.
            val vandermonde = Array(m) { FloatArray(n) }
            for (i in 0 until sampleCount) {
                vandermonde[0][i] = 1.0f
                for (j in 1 until m) {
                    vandermonde[j][i] = vandermonde[j - 1][i] * xs[i]
                }
            }
            val orthoBasis = Array(m) { FloatArray(n) }
            val outCoeffs = Array(m) { FloatArray(m) }
            for (row in 0 until m) {
                System.arraycopy(vandermonde[row], 0, orthoBasis[row], 0, sampleCount)
                // Gram-Schmidt: each row has its projections onto the already orthonormal earlier
                // rows removed.
                for (prevRow in 0 until row) {
                    val projection = orthoBasis[row].dotProduct(orthoBasis[prevRow])
                    for (col in 0 until sampleCount) {
                        orthoBasis[row][col] -= orthoBasis[prevRow][col] * projection
                    }
                }
                val norm = sqrt(orthoBasis[row].dotProduct(orthoBasis[row]).toDouble())
                    .toFloat().coerceAtLeast(1e-6f)
                val inverse = 1.0f / norm
                for (col in 0 until sampleCount) {
                    val normalized = orthoBasis[row][col] * inverse
                    orthoBasis[row][col] = normalized
                }
                for (col in 0 until m) {
                    // outCoeffs becomes the upper-triangular R of the decomposition; entries below
                    // the diagonal are zero by construction.
                    outCoeffs[row][col] = if (col < row) {
                        0f
                    } else {
                        orthoBasis[row].dotProduct(vandermonde[col])
                    }
                }
            }

            // Back substitution from the highest coefficient down solves R * result = Q * ys,
            // leaving result[0] as the constant term, result[1] the linear and result[2] the
            // quadratic; result must hold at least order + 1 entries.
            for (row in order downTo 0) {
                result[row] = orthoBasis[row].dotProduct(ys)
                val coeffs = outCoeffs[row]
                for (col in order downTo row + 1) {
                    result[row] -= coeffs[col] * result[col]
                }

                result[row] /= coeffs[row]
            }
        }

        @JvmStatic
        fun FloatArray.dotProduct(other: FloatArray): Float {
            var result = 0.0f
            // Loops over this array's length, so other must be at least as long.
            for (i in this.indices) {
                result += this[i] * other[i]
            }
            return result
        }

        @JvmStatic
        fun ArrayList<SlotAnchor>.findInsertionIndex(target: Int, size: Int): Int {
            // A negative search result encodes the insertion point as -(point + 1), so -3 becomes
            // 2.
            val index = binarySearchOrder(target, size)
            return if (index < 0) -(index + 1) else index
        }

        @JvmStatic
        fun ArrayList<SlotAnchor>.binarySearchOrder(target: Int, size: Int): Int {
            // The list must be ordered by resolved location; size only turns negative locations
            // into positions.
            val listSize = this.size - 1
            var startIndex = 0
            var endIndex = listSize
            while (startIndex <= endIndex) {
                val midIndex = (startIndex + endIndex).ushr(1)
                val midNode = this.get(midIndex)
                // Example: with size 10, a location of -3 compares as 7.
                var midPosition = midNode.location
                // Negative locations count back from the end.
                if (midPosition < 0) {
                    midPosition += size
                }
                val cmp = midPosition.compareTo(target)
                when {
                    cmp < 0 -> startIndex = midIndex + 1
                    cmp > 0 -> endIndex = midIndex - 1
                    else -> return midIndex
                }
            }
            // Not found: startIndex is where target would go; for locations [2, 5, 9] and target 6
            // this returns -3.
            return -(startIndex + 1)
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index !in 0..<size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun createEnumSet(entries: Array<Enum<*>>): EnumEntryList {
            return EnumEntryList(entries)
        }

        @JvmStatic
        fun checkRangeIndices(start: Int, end: Int, size: Int) {
            // Bounds are checked before order, so start 5, end 3, size 2 raises
            // IndexOutOfBoundsException rather than IllegalArgumentException; start equal to end
            // is an empty range and passes.
            if (start < 0 || end > size) {
                throw IndexOutOfBoundsException("fromIndex: $start, toIndex: $end, size: $size")
            }
            if (start > end) {
                throw IllegalArgumentException("fromIndex: $start > toIndex: $end")
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Unlike checkElementIndex, index equal to size passes.
            if (index !in 0..size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
            // Tries the plain name, then the name wrapped in backquotes; either match is returned
            // at once.
            val index = c.getColumnIndex(name)
            if (index >= 0) {
                return index
            }
            val bindSelectionIds = c.getColumnIndex("`" + name + "`")
            if (bindSelectionIds >= 0) {
                return bindSelectionIds
            }
            // Column names only feed the error message, so failing to list them is logged and
            // replaced by unknown, and the missing-column error is still thrown.
            val names = try {
                val columnNames = c.getColumnNames()
                ArrayStrings.join(columnNames, null, null, 63)
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
            throw IllegalArgumentException("column '$name' does not exist. Available columns: $names")
        }

        @JvmStatic
        fun setBackDispatcherOwner(view: View, onBackPressedDispatcherOwner: BackPressedDispatcherOwner) {
            view.setTag(2131362588, onBackPressedDispatcherOwner)
        }

        @JvmStatic
        fun isEqual(first: Int, second: Int): Boolean {
            return first == second
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun getKeyTemplate(templateName: String): KeyTemplateEntry {
            val managerReference: AtomicReference<KeyManagerSource> = KeyRegistry.managerReference
            // The template map is wrapped while holding the KeyRegistry class lock, then queried
            // by name; a missing name becomes a GeneralSecurityException instead of null.
            val key = synchronized(KeyRegistry::class.java) {
                Collections.unmodifiableMap(KeyRegistry.templateMap)
            }.get(templateName)

            return key ?: throw GeneralSecurityException("cannot find key template: $templateName")
        }

        @JvmStatic
        fun createThreadPool(errorHandler: Boolean): ExecutorService {
            val forkJoinThreadFactory = WorkerThreadFactory(errorHandler)
            // Pool size is the processor count minus one, clamped to 2..4: 8 processors give 4, 4
            // give 3, 2 give 2.
            return Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), forkJoinThreadFactory)
        }

        @JvmStatic
        fun serializerNotFoundMessage(klass: SerializableClass): String {
            return "Serializer for class '${klass.simpleName ?: "<local class name not available>"}' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseResponse(i: Int, responseBody: String?): Response {
            // Statuses 200 and 408 ignore the body; 400, 413 and 429 parse it as JSON and let a
            // JSONException escape.
            if (i == 200) {
                return SuccessResponse()
            }

            if (i == 400) {
                return BadRequestResponse(JSONObject(responseBody))
            }

            if (i == 413) {
                return PayloadTooLargeResponse(JSONObject(responseBody))
            }

            if (i == 429) {
                return TooManyRequestsResponse(JSONObject(responseBody))
            }

            if (i == 408) {
                return TimeoutResponse()
            }

            // Any other status yields FailedResponse: an empty object for a null or empty body,
            // the parsed body when it is valid JSON, or the raw text under error when it is not.
            var responseJson = JSONObject()
            if (responseBody != null && responseBody.isNotEmpty()) {
                try {
                    responseJson = JSONObject(responseBody)
                } catch (e: Exception) {
                    responseJson.put("error", responseBody)
                }
            }

            return FailedResponse(responseJson)
        }
    }
}
