/*
 * Holds unrelated helpers. One group packs a float's bits into the low word of a Long with a type
 * tag above it, and the checks here reject values that carry no tag. Others compute a run-length
 * penalty over a ByteMatrix, map a descriptor to a class, await a list of jobs through one
 * cancellable continuation, and update a Composer's remembered value only when it changes.
 */
package unnamed

import kotlin.coroutines.intrinsics.intercepted
import java.time.ZonedDateTime
import java.util.ArrayList

import androidx.compose.runtime.Composer
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor
import se.elnefen.carealot.internal.data.models.chat.QueueInfoInput

fun defaultScale(): ScalePair = ScalePair(1f, 1f)

/**
 * 4294967296L is 1 shl 32, so the tag above the float is 1. For example, packInt(2) gives
 * 0x1_4000_0000, which isUnspecified reports as specified.
 */
fun packInt(i: Int): Long = packFloat(4294967296L, i.toFloat())

fun packDouble(d: Double): Long = packFloat(4294967296L, d.toFloat())

/**
 * Every run of five or more equal cells along a row (horizontal) or a column (vertical) adds its
 * length minus two, so a run of 7 adds 5.
 */
fun countRunPenalty(matrix: ByteMatrix, isHorizontal: Boolean): Int {
        val width = matrix.width
        val height = matrix.height

        // Determine the outer loop bounds
        val outerLimit: Int
        if (isHorizontal) {
        outerLimit = height
    } else{
        outerLimit = width
    }

        val innerLoopCompare = if(isHorizontal) width else height

        val array = matrix.array
        var penalty = 0
        for (i in 0 until outerLimit) {
        var previous: Byte = -1
        // Because the count starts at 0, the first cell still starts a run of 1 even if it equals
        // the -1 sentinel.
        var runLength = 0
        for (j in 0 until innerLoopCompare) {
        val cell = if (isHorizontal) array[i][j] else array[j][i]
        if (cell == previous) {
        runLength++
    } else{
        if (runLength >= 5) {
        penalty += runLength - 2
    }
        previous = cell
        runLength = 1
    }
    }
        // Closes a run that reaches the end of the line, which the inner loop never checks.
        if (runLength >= 5) {
        penalty += runLength - 2
    }
    }
        return penalty
    }


internal fun isUnspecified(l: Long): Boolean {
        // Only bits 32 to 39 are tested, and the float in the low word is ignored.
        return (l and 0xff00000000L) == 0L
}

internal fun requireSpecified(l: Long) {
        if (!isUnspecified(l)) {
        return
    }
        throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
}

internal fun requireCompatible(l: Long, l2: Long) {
        if (isUnspecified(l) || isUnspecified(l2)) {
        throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
    }
        if (!TextUnitKind.isCompatible(TextUnitBits.unpackType(l), TextUnitBits.unpackType(l2))) {
        throw IllegalArgumentException("Cannot perform operation for " + TextUnitKind.describe(TextUnitBits.unpackType(l)) + " and " + TextUnitKind.describe(TextUnitBits.unpackType(l2)))
    }
}

internal fun toSpan(descriptor: SerialDescriptor): KClass<*>? {
        // Nullable wrappers are unwrapped recursively, and any other descriptor kind yields null.
        if (descriptor is ContextDescriptor) {
        return descriptor.kClass
    }
        if (descriptor is SerialDescriptorForNullable) {
        return toSpan(descriptor.original)
    }
        return null
}

suspend fun awaitAll(list: ArrayList<out DeferredJob>): Any? {
        // An empty list returns an empty list without suspending.
        if (list.isEmpty()) {
        return emptyList<Any?>()
    }
        val deferreds = list.toTypedArray()
        val awaitAllState = AwaitAllState(deferreds)
        return suspendCoroutineUninterceptedOrReturn { continuation ->
        val cancellable = CancellableContinuation3(1, continuation.intercepted())
        cancellable.initCancellability()
        val discardedPlaceHolder = arrayOfNulls<AwaitAllState.Node>(deferreds.size)
        val length = discardedPlaceHolder.size
        var i = 0
        while (true) {
        if (i >= length) {
        break
    }
        val deferred = deferreds[i]
        deferred.start()
        val node = awaitAllState.Node(cancellable)
        node.handle = ChatHelpers.invokeOnCompletion(deferred, false, node, 3)
        discardedPlaceHolder[i] = node
        i++
    }
        // Disposers are attached only after every node exists, so one handler can dispose all
        // registrations.
        val disposer = AwaitAllState.DisposeHandlers(discardedPlaceHolder)
        var j = 0
        while (true) {
        if (j >= length) {
        break
    }
        AwaitAllState.Node.disposerUpdater.set(discardedPlaceHolder[j], disposer)
        j++
    }
        // If a job already resumed the continuation during registration, the handlers are released
        // at once; otherwise they are released on cancellation.
        if (CancellableContinuation3.stateUpdater.get(cancellable) !is IncompleteState) {
        disposer.disposeAll()
    } else{
        CancellationSupport.invokeOnCancellation(cancellable, disposer)
    }
        cancellable.getResult()
    }
}

internal fun packFloat(l: Long, f: Float): Long {
        // The mask drops the sign extension from toLong, so -1f (bits 0xBF800000) leaves the high
        // word equal to l.
        return (f.toBits().toLong() and 4294967295L) or (l)
}

/**
 * Stores [value] and applies [block] when inserting or when the remembered value differs.
 */
fun Composer.setIfChanged(value: Any?, block: Function2<Any?, Any?, Unit>) {
        if (this.inserting || this.rememberedValue() != value) {
        this.updateRememberedValue(value)
        this.apply(value, block)
    }
}




/**
 * Stores [value] when inserting or when the remembered value differs, but applies [block]
 * only when not inserting.
 *
 * @see [setIfChanged]
 */
internal inline fun Composer.setAndRemember(value: Any?, block: Function2<Any?, Any?, Unit>) {
        // inserting is read once, so the same value decides both whether the value is stored and
        // whether block runs.
        val isInserting = inserting
        if (isInserting || rememberedValue() != value) {
        updateRememberedValue(value)
        if (isInserting.not()) {
        apply(value, block)
    }
    }
}
