package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A [Sizeable] implementation for resolving [View] sizes.
 *
 * @param T The view type being resolved.
 * @property view The view being resolved.
 */
interface ViewSizeResolver<T : View> : Sizeable {

    val view: T

    /**
     * Null until both dimensions resolve. Width is checked first.
     */
    val size: Size2?
        get() {
            val width = width
            if (width == null) {
                return null
            }
            val height = height
            if (height == null) {
                return null
            }
            return Size2(width, height)
        }

    /**
     * The width of the view, or null if it hasn't been measured.
     */
    val width: DimensionSize?
        get() = resolveDimension(
            spec = view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
            dimension = view.width,
            padding = if (isPaddingIncluded()) {
                // Padding is subtracted from either the layout-param size or the measured size.
                view.paddingLeft + view.paddingRight
            } else {
                0
            },
        )

    /**
     * The height of the view, or null if it hasn't been measured.
     */
    val height: DimensionSize?
        get() = resolveDimension(
            spec = view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT,
            dimension = view.height,
            padding = if (isPaddingIncluded()) {
                view.paddingTop + view.paddingBottom
            } else {
                0
            },
        )

    /**
     * Returns whether the padding of the [view] is included
     * in the calculation of the [width] and [height].
     */
    fun isPaddingIncluded(): Boolean = true

    override suspend fun awaitSize(): Size2 {
        // Returns at once when the size is already known. Otherwise it suspends until the pre-draw
        // listener resumes it.
        return size ?: suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            val preDrawListener = ViewSizePreDrawListener(this, viewTreeObserver, continuation)
            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            // Allow cancellation of the listener.
            continuation.invokeOnCancellation {
                // Unregisters the listener so a cancelled wait leaves nothing attached to the
                // observer.
                removePreDrawListener(viewTreeObserver = viewTreeObserver, listener = preDrawListener)
            }
        }
    }

    /**
     * Safely removes the [PreDrawListener] from the given [viewTreeObserver].
     *
     * @param viewTreeObserver the [ViewTreeObserver] to remove the listener from
     * @param listener the [ViewTreeObserver.OnPreDrawListener] to remove
     */
    fun removePreDrawListener(
        viewTreeObserver: ViewTreeObserver,
        listener: ViewTreeObserver.OnPreDrawListener
    ) {
        // A dead observer cannot be modified, so removal falls back to the view's current
        // observer.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnPreDrawListener(listener)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }

    companion object {
        /**
         * Resolves the [DimensionSize] for the given [spec], [dimension], and [padding].
         */
        private fun resolveDimension(
            spec: Int,
            dimension: Int,
            padding: Int,
        ): DimensionSize? = when {
            // WRAP_CONTENT wins before padding is considered. MATCH_PARENT, also used when
            // layoutParams is null, is negative and so falls through to the measured size. For
            // example, spec 200 with padding 16 gives Fixed(184), while MATCH_PARENT with an
            // unmeasured width of 0 gives null.
            spec == ViewGroup.LayoutParams.WRAP_CONTENT -> DimensionSize.WrapContent
            spec - padding > 0 -> DimensionSize.Fixed(spec - padding)
            dimension - padding > 0 -> DimensionSize.Fixed(dimension - padding)
            else -> null
        }
    }
}
