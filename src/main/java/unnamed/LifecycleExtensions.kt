/*
 * Suspends the caller until the lifecycle reaches STARTED, and returns at once when it already
 * has.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun Lifecycle.awaitStarted() {
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
        return
    }

    // Held outside the suspend block so the finally clause can remove the observer whether
    // resumption, cancellation or an exception ends the wait.
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val startObserver = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    continuation.resume(Unit)
                }
            }
            observer = startObserver
            addObserver(startObserver)
        }
    } finally {
        observer?.let { removeObserver(it) }
    }
}
