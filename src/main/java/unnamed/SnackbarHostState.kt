/*
 * Shows messages one at a time. showSnackbar holds the mutex, publishes a SnackbarImpl and
 * suspends until show or dismiss resumes it with a result. It then clears the current data.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import kotlin.coroutines.resume
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult

class SnackbarHostState {
    /**
     * A second caller waits here until the message shown before it is finished.
     */
    val mutex: Mutex = Mutex()
    /**
     * neverEqualPolicy makes each assignment notify readers, even when the new value equals the
     * old one.
     */
    val currentSnackbarData: MutableState<MessagePrompt?> = mutableStateOf(null, neverEqualPolicy())

    // Shows one snackbar at a time and waits until it is dismissed or its action is performed
    suspend fun showSnackbar(message: String, actionLabel: String?, duration: SnackbarDuration): SnackbarResult =
        mutex.withLock {
            try {
                suspendCancellableCoroutine { continuation ->
                    currentSnackbarData.value = SnackbarImpl(message, actionLabel, duration, continuation)
                }
            } finally {
                // Runs on resume and on cancellation alike, so a cancelled caller never leaves its
                // message on screen.
                currentSnackbarData.value = null
            }
        }

    class SnackbarImpl(
        private val message: String,
        private val actionLabel: String?,
        private val action: SnackbarDuration,
        val continuation: CancellableContinuation<SnackbarResult>
    ) : MessagePrompt {

        override fun getMessage(): String = message

        override fun getTitle(): String? = actionLabel

        override fun getAction(): SnackbarDuration = action

        override fun show() {
            // The isActive check makes a second call, or a call after cancellation, do nothing.
            if (continuation.isActive) {
                continuation.resume(SnackbarResult.ActionPerformed)
            }
        }

        override fun dismiss() {
            if (continuation.isActive) {
                continuation.resume(SnackbarResult.Dismissed)
            }
        }
    }
}
