/*
 * Gathers static helpers for views, text layout, coroutines and sparse storage. The instance side
 * is a WebView boundary stub that reports no features and throws whenever its statics or converter
 * are requested; its map rethrows its argument. Paragraph segments are located by binary searches
 * over sorted, half-open ranges: character offsets, line indexes or vertical positions.
 * forEachInRange builds on the character search. runPendingCallbacks and getViewState share
 * per-view state stored in a view tag. findIndexByKey, initArrays and compact work on parallel
 * key/value arrays, with REMOVED_MARKER marking deleted slots. resumeCancellable resumes a
 * continuation inline, queued or dispatched, depending on its dispatcher and thread state.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlin.Result
import android.content.Intent
import android.net.Uri
import android.os.Trace
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.descendants
import androidx.fragment.app.FragmentActivity
import java.util.ArrayList
import java.util.ConcurrentModificationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

class UiUtils : WebkitBoundary, Mapper {

    /**
     * Returns the shared zero-length array, so callers see no supported features.
     */
    override val supportedFeatures: Array<String?>
        get() = EMPTY_STRINGS

    /**
     * Throws unconditionally; the message text describes when this is reached.
     */
    override fun getStatics(): StaticsBoundaryInterface {
        throw UnsupportedOperationException(
            "This should never happen, if this method was called it means we're trying "
                    + "to reach into WebView APK code on an incompatible device. This most likely "
                    + "means the current method is being called too early, or is being called on "
                    + "start-up rather than lazily"
        )
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        throw UnsupportedOperationException(
            "This should never happen, if this method was called it means we're trying "
                    + "to reach into WebView APK code on an incompatible device. This most likely "
                    + "means the current method is being called too early, or is being called on "
                    + "start-up rather than lazily"
        )
    }

    companion object {
        @JvmField
        val VECTOR_ATTRS: IntArray = intArrayOf(
            android.R.attr.name,
            android.R.attr.tint,
            android.R.attr.height,
            android.R.attr.width,
            android.R.attr.alpha,
            android.R.attr.autoMirrored,
            android.R.attr.tintMode,
            android.R.attr.viewportWidth,
            android.R.attr.viewportHeight
        )

        @JvmField
        val GROUP_ATTRS: IntArray = intArrayOf(
            android.R.attr.name,
            android.R.attr.pivotX,
            android.R.attr.pivotY,
            android.R.attr.scaleX,
            android.R.attr.scaleY,
            android.R.attr.rotation,
            android.R.attr.translateX,
            android.R.attr.translateY
        )

        @JvmField
        val PATH_ATTRS: IntArray =
            intArrayOf(
                android.R.attr.name,
                android.R.attr.fillColor,
                android.R.attr.pathData,
                android.R.attr.strokeColor,
                android.R.attr.strokeWidth,
                android.R.attr.trimPathStart,
                android.R.attr.trimPathEnd,
                android.R.attr.trimPathOffset,
                android.R.attr.strokeLineCap,
                android.R.attr.strokeLineJoin,
                android.R.attr.strokeMiterLimit,
                android.R.attr.strokeAlpha,
                android.R.attr.fillAlpha,
                android.R.attr.fillType
            )

        @JvmField
        val CLIP_PATH_ATTRS: IntArray = intArrayOf(
            android.R.attr.name,
            android.R.attr.pathData
        )

        /**
         * Tracing calls are skipped below API 18. Each beginTrace should be paired with an
         * endTrace on the same thread.
         */
        @JvmStatic
        fun beginTrace(name: String) {
            if (AndroidVersion.SDK_INT >= 18) {
                Trace.beginSection(name)
            }
        }

        @JvmStatic
        fun endTrace() {
            if (AndroidVersion.SDK_INT >= 18) {
                Trace.endSection()
            }
        }

        @JvmStatic
        fun runPendingCallbacks(view: View) {
            // The view itself followed by all of its descendants.
            val visible: Sequence<View> = sequence {
                yield(view)
                if (view is ViewGroup) {
                    yieldAll(view.descendants)
                }
            }
            for (child in visible) {
                // getViewState attaches a new empty ItemHolder to any view that lacks one, so this
                // walk can add state to every descendant.
                val viewState = getViewState(child)
                val pending: ArrayList<PendingCallback> = viewState.pending
                // Iterating from the last index down means a callback that removes itself does not
                // shift entries still to be visited.
                for (i in pending.lastIndex downTo 0) {
                    pending.get(i).run()
                }
            }
        }

        @JvmField
        val UNDEFINED = SentinelValue("UNDEFINED")

        @JvmField
        val REUSABLE_CLAIMED = SentinelValue("REUSABLE_CLAIMED")

        @JvmField
        val EMPTY_STRINGS = arrayOfNulls<String>(0)

        /**
         * A plain object compared by identity in compact, so no real value can be mistaken for a
         * deleted slot.
         */
        @JvmField
        val REMOVED_MARKER = Any()


        @JvmStatic
        fun findSegmentIndex(offset: Int, segments: ArrayList<ParagraphInfo>): Int {

            var low = 0
            var high = segments.size - 1

            while (low <= high) {
                // ushr keeps the midpoint correct even if low + high overflows Int.
                val mid = (low + high) ushr 1
                val segment: ParagraphInfo = segments.get(mid)

                val comparison: Int =
                    if (segment.startIndex > offset) 1
                    else if (segment.endIndex <= offset) -1
                    else 0

                if (comparison < 0)
                    low = mid + 1
                else if (comparison > 0)
                    high = mid - 1
                else
                    return mid // key found
            }
            return -(low + 1) // key not found
        }

        @JvmStatic
        fun findSegmentByTime(timeOffset: Int, segments: ArrayList<ParagraphInfo>): Int {
            var low = 0
            var high = segments.size - 1

            while (low <= high) {
                val mid = (low + high) ushr 1
                val segment = segments[mid]

                val comparison: Int =
                    if (segment.startLineIndex > timeOffset) 1
                    else if (segment.endLineIndex <= timeOffset) -1
                    else 0

                if (comparison < 0)
                    low = mid + 1
                else if (comparison > 0)
                    high = mid - 1
                else
                    return mid // key found
            }
            return -(low + 1) // key not found
        }

        @JvmStatic
        fun findSegmentByFraction(segments: ArrayList<ParagraphInfo>, fraction: Float): Int {
            // Values at or below zero map to the first segment, and values at or past the last
            // bottom map to the last. When fraction is above zero the list must not be empty,
            // because last() throws on an empty list.
            if (fraction <= 0f) return 0
            if (fraction >= segments.last().bottom) return segments.lastIndex

            // Each segment spans [top, bottom). A fraction falling in a gap between segments gives
            // a negative insertion result.
            var low = 0
            var high = segments.size - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                val cmp = when {
                    segments[mid].top > fraction -> 1
                    segments[mid].bottom <= fraction -> -1
                    else -> 0
                }
                if (cmp < 0) low = mid + 1 else if (cmp > 0) high = mid - 1 else return mid
            }
            return -(low + 1)
        }

        /** Calls fn for every segment that intersects with (start, end) */
        @JvmStatic
        inline fun forEachInRange(
            segments: ArrayList<ParagraphInfo>,
            range: Long,
            fn: (ParagraphInfo) -> Unit,
        ) {
            // The walk starts at the segment containing the range start and relies on segments
            // being sorted by startIndex.
            val firstIntersecting: Int =
                findSegmentIndex(
                    range.startOf(),
                    segments
                )
            val segmentCount = segments.size
            for (i in firstIntersecting..segmentCount - 1) {
                val segment: ParagraphInfo = segments.get(i)
                // The loop stops at the first segment starting at or after the range end, since
                // all later ones lie beyond it too.
                if (segment.startIndex >= range.endOf()) {
                    break
                }
                // Zero-length segments cannot intersect anything and are not passed to fn.
                if (segment.startIndex == segment.endIndex) {
                    // skip
                } else {
                    fn(segment)
                }
            }
        }

        @Composable
        @JvmStatic
        fun describeStyle(style: Int): String {
            // Reading the configuration local makes this composable recompose on configuration
            // changes, so the looked-up strings follow the current resources.
            LocalConfiguration.current
            val resources = LocalContext.current.resources

            return when {
                // Styles 0 to 6 each map to one string resource; any other value yields an empty
                // string.
                StringKey.isSame(style, 0) ->
                    resources.getString(2131952488)

                StringKey.isSame(style, 1) ->
                    resources.getString(2131951968)

                StringKey.isSame(style, 2) ->
                    resources.getString(2131951969)

                StringKey.isSame(style, 3) ->
                    resources.getString(2131952069)

                StringKey.isSame(style, 4) ->
                    resources.getString(2131952095)

                StringKey.isSame(style, 5) ->
                    resources.getString(2131952729)

                StringKey.isSame(style, 6) ->
                    resources.getString(2131952728)

                else -> ""
            }
        }

        @JvmStatic
        fun getViewModelScope(viewModel: ViewModel): ViewModelCoroutineScope {
            // The lock makes the lookup and the insertion atomic, so concurrent callers for one
            // ViewModel cannot each create a scope.
            synchronized(SNAPSHOT_POOL) {
                // If we already have a scope, we don't need another one.
                val scope: ViewModelCoroutineScope? = viewModel.getCloseable(
                    "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY"
                ) as ViewModelCoroutineScope?
                if (scope != null) {
                    return scope
                }
                // Falls back to an empty context where no main dispatcher is available.
                val mainDispatcher: CoroutineContext = try {
                    // The immediate main dispatcher is preferred. The two caught exceptions cover
                    // environments where it cannot be obtained.
                    MainDispatcherProvider.dispatcher.immediate
                } catch (e: NotImplementedException) {
                    EmptyCoroutineContext
                } catch (e: IllegalStateException) {
                    EmptyCoroutineContext
                }
                // The job from SharedUtils.supervisorJob() is combined with the chosen dispatcher
                // context.
                val newScope: ViewModelCoroutineScope = ViewModelCoroutineScope(
                    mainDispatcher.plus(SharedUtils.supervisorJob())
                )
                // Registering under the same key lets later calls return this scope, and
                // addCloseable closes it when the ViewModel is cleared.
                viewModel.addCloseable(
                    "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", newScope
                )
                return newScope
            }
        }

        @JvmStatic
        fun findIndexByKey(sparseArray: SparseObjectArray, element: Any?, index: Int): Int {
            val size: Int = sparseArray.size

            if (size == 0) {
                return -1
            }

            val logicalKeyIndex = try {
                SharedUtils.binarySearch(sparseArray.size, index, sparseArray.keys)
            } catch (e: IndexOutOfBoundsException) {
                // An out-of-range access during the search means size and arrays disagreed, which
                // is reported as concurrent modification.
                throw ConcurrentModificationException()
            }
            if (logicalKeyIndex < 0) {
                return logicalKeyIndex
            }

            if (element == sparseArray.values[logicalKeyIndex]) {
                return logicalKeyIndex
            }

            // See if the matching index is in the positive direction
            var end = logicalKeyIndex + 1
            while (end < size && sparseArray.keys[end] == index) {
                if (element == sparseArray.values[end]) {
                    return end
                }
                end++
            }

            // See if the matching index is in the negative direction
            var i = logicalKeyIndex - 1
            while (i >= 0 && sparseArray.keys[i] == index) {
                if (element == sparseArray.values[i]) {
                    return i
                }
                i--
            }

            // Element was not found, return the negation of the next highest valued index
            return end.inv()
        }

        @JvmStatic
        fun initArrays(sparseArray: SparseObjectArray, initialCapacity: Int) {
            // Both arrays are replaced with fresh ones of the given capacity; size is not changed
            // here.
            sparseArray.keys = IntArray(initialCapacity)
            sparseArray.values = arrayOfNulls<Any?>(initialCapacity)
        }

        @JvmStatic
        fun compact(buffer: SparseBuffer) {
            // If some entries have been removed from the arrays, we'll need to copy over the ones
            // that remain. Compaction basically just consists of shifting items to the "left" and
            // resetting size to the number of items we kept.
            val n = buffer.size
            // Live entries are moved down over slots holding REMOVED_MARKER while keeping their
            // order. For keys [1,2,3] and values [a,R,b], the result is keys [1,3,3], values
            // [a,b,null] and size 2. A marker with no later live entry is left in place beyond the
            // new size.
            var kept = 0
            val keys = buffer.ints
            val values = buffer.objects

            run {
                var i = 0
                while (i < n) {
                    val value = values[i]
                    if (value !== REMOVED_MARKER) {
                        if (i != kept) {
                            keys[kept] = keys[i]
                            values[kept] = value
                            // Nulling the old slot drops the moved reference from past the new
                            // size. Keys are not cleared.
                            values[i] = null
                        }
                        kept++
                    }
                    i++
                }
            }
            // Clearing dirty tells callers that no removed slots remain below size.
            buffer.dirty = false
            buffer.size = kept
        }

        /**
         * Used as the lock in getViewModelScope.
         */
        @JvmField
        val SNAPSHOT_POOL: SizedSet = SizedSet()

        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            // The raw IEEE bits go into one Long, with val1 in the high half and val2 in the low
            // half.
            val v1 = val1.toRawBits().toLong()
            val v2 = val2.toRawBits().toLong()

            // The mask stops the sign extension of a negative val2 from overwriting the high half.
            // For example, 1f and -0f pack to 0x3F80000080000000.
            return v1.shl(32) or (v2 and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun openPdf(context: FragmentActivity, url: String): Boolean {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
                // The flags are assigned first and the grant flag is added afterwards; the reverse
                // order would drop the read permission.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            val chooser = Intent.createChooser(intent, context.getString(2131951846))
            // Activities are queried for the bare intent, not the chooser. The chooser starts only
            // when at least one PDF viewer exists, and false tells the caller none was found.
            val resInfoList = context.packageManager.queryIntentActivities(intent, 0)

            if (resInfoList.isNotEmpty()) {
                context.startActivity(chooser)
                return true
            }

            return false
        }

        @JvmStatic
        fun resumeCancellable(
            continuation: Continuation<Any?>,
            result: Result<Any?>,
            onCancellation: ((Throwable) -> Unit)?
        ) {
            if (continuation is DispatchedContinuation<Any?>) {
                val dispatched = continuation
                val state: Any? = result.fold(
                    onSuccess = {
                        if (onCancellation != null) {
                            CompletedWithCancellation(it, onCancellation)
                        } else {
                            it
                        }
                    },
                    onFailure = { CompletedExceptionally(it, false) }
                )
                val dispatcher = dispatched.dispatcher
                val delegate = dispatched.continuation
                delegate.context
                // When the dispatcher requires it, the state is stored on the continuation,
                // resumeMode is set to 1 and the continuation itself is handed to the dispatcher
                // as the task.
                if (dispatcher.isDispatchNeeded()) {
                    dispatched._state = state
                    dispatched.resumeMode = 1
                    val context = delegate.context
                    dispatched.dispatcher.dispatch(context, dispatched)
                } else {
                    val eventLoop = ThreadLocalEventLoop.eventLoop
                    // When an unconfined loop is already running on this thread, the resume is
                    // queued on it rather than run nested.
                    if (eventLoop.isUnconfinedLoopActive) {
                        dispatched._state = state
                        dispatched.resumeMode = 1
                        eventLoop.dispatchUnconfined(dispatched)
                    } else {
                        // The inline path counts itself as a user of the event loop. The matching
                        // decrement runs on every exit: normally, after a handled fatal exception,
                        // or before rethrowing one.
                        eventLoop.incrementUseCount(true)
                        try {
                            val job = delegate.context.get(Job.Key)
                            // A job that is no longer active turns the resume into a failure with
                            // its cancellation cause. cancelCompletedResult first receives the
                            // prepared state and the cause.
                            if (job != null && !job.isActive) {
                                val cause = job.getCancellationException()
                                dispatched.cancelCompletedResult(state, cause)
                                dispatched.resumeWith(
                                    Result.failure(cause)
                                )
                            } else {
                                val countOrElement = dispatched.countOrElement
                                val context = delegate.context
                                // The continuation's thread context is installed for the resume.
                                // It is restored in finally unless an undispatched coroutine
                                // reports that it will restore it later.
                                val oldValue = ThreadContextKt.updateThreadContext(context, countOrElement)
                                val undispatched: UndispatchedCoroutine<*>? =
                                    if (oldValue !== ThreadContextKt.NO_THREAD_ELEMENTS) {
                                        CoroutineContextKt.updateUndispatchedCompletion(
                                            delegate,
                                            context,
                                            oldValue
                                        )
                                    } else {
                                        null
                                    }
                                try {
                                    delegate.resumeWith(result)
                                } finally {
                                    if (undispatched == null || undispatched.clearThreadContext()) {
                                        ThreadContextKt.restoreThreadContext(context, oldValue)
                                    }
                                }
                            }
                            // Events queued by the resume are drained before the loop is released.
                            while (eventLoop.processUnconfinedEvent()) {
                            }
                        } catch (e: Throwable) {
                            try {
                                dispatched.handleFatalException(e, null)
                            } catch (e2: Throwable) {
                                eventLoop.decrementUseCount(true)
                                throw e2
                            }
                        }
                        eventLoop.decrementUseCount(true)
                    }
                }
            } else {
                continuation.resumeWith(result)
            }
        }

        @JvmStatic
        fun getViewState(view: View): ItemHolder {
            // The ItemHolder is created lazily and cached in the view's tag, so later calls get
            // the same instance. A tag of another type under this key is replaced.
            var viewState = view.getTag(R.id.view_state_tag) as? ItemHolder
            if (viewState == null) {
                viewState = ItemHolder()
                view.setTag(R.id.view_state_tag, viewState)
            }
            return viewState
        }

        @JvmStatic
        fun toIdentityString(o: Any): String {
            val clazz: Class<out Any> = o.javaClass
            // Anonymous classes have an empty simple name, so their full name is used instead.
            val name: String? = if (clazz.isAnonymousClass) {
                clazz.getName()
            } else {
                clazz.simpleName
            }

            // The identity hash is printed in hex, padded to at least seven digits; for example,
            // hash 0xabc on Foo gives "Foo@0000abc".
            return (name
                    + '@'.toString() + String.format(
                "%07x", *arrayOf<Any>(
                    System
                        .identityHashCode(o)
                )
            ))
        }

    }


    /**
     * Never returns a value; the given exception is always rethrown.
     */
    override fun map(q: MapperException): Any? {
        throw q
    }
}
