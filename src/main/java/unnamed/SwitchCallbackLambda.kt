/*
 * Single-argument callback that branches on kind. Kind 0 receives an IOException and marks the
 * cache store as having I/O errors. Any other kind starts a back gesture on an enabled callback of
 * the cooperator.
 */
package unnamed

import java.io.IOException

class SwitchCallbackLambda(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override operator fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                arg as IOException
                ByteConstants.BYTES
                (target as CacheStore).hasIoErrors = true
                return Unit
            }
            else -> {
                val event = arg as BackGestureEvent
                val onBackPressedCooperator = target as OnBackPressedCooperator
                val callbacks = onBackPressedCooperator.callbacks
                // The iterator starts past the end and walks backward, so the most recently added
                // enabled callback is found first.
                val iterator = callbacks.listIterator(callbacks.size)
                // The last enabled callback handles the gesture.
                var liveOnBackPressedCallback: LiveOnBackPressedCallback? = null
                while (iterator.hasPrevious()) {
                    val callback: LiveOnBackPressedCallback = iterator.previous()
                    if (callback.isEnabled) {
                        liveOnBackPressedCallback = callback
                        break
                    }
                }
                // A gesture already in progress is cancelled first, so only one callback is in
                // progress at a time.
                if (onBackPressedCooperator.inProgressCallback != null) {
                    onBackPressedCooperator.cancelInProgressCallback()
                }
                onBackPressedCooperator.inProgressCallback = liveOnBackPressedCallback
                // When no callback is enabled, inProgressCallback becomes null and no callback
                // receives the event.
                liveOnBackPressedCallback?.onBackStarted(event)
                return Unit
            }
        }
    }
}
