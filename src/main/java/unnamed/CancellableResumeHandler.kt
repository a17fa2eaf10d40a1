/*
 * Handles cancellation of the wrapped continuation by building one exception and either handing it
 * to a claimed reusable dispatched continuation or cancelling the continuation with it.
 */
package unnamed

class CancellableResumeHandler(
        @JvmField val continuation: CancellableContinuation2<*>
) : CancelHandler() {
    override fun invoke(cause: Throwable?) {
        val continuation = continuation
        val exception = continuation.OnAndroidDatePickerDismissedCallback(job)
        if (continuation.isReusable()) {
            val delegate = continuation.delegate as DispatchedContinuation<*>
            // Hands the cancellation to a claimed reusable continuation, or releases the stored state
            loop@ while (true) {
                val updater = DispatchedContinuation.reusableStateUpdater
                val state = updater.get(delegate)
                val claimed = ContinuationSymbols.CLAIMED
                if (state == claimed) {
                    do {
                        // A successful swap from CLAIMED leaves the exception for the claimer to
                        // use, so cancelWith below is skipped.
                        if (updater.compareAndSet(delegate, claimed, exception)) {
                            return
                        }
                    } while (updater.get(delegate) === claimed)
                    // The state moved away from CLAIMED during the retry, so the outer loop reads
                    // it again.
                    continue
                }
                // A stored Throwable means a cancellation is already recorded, so nothing more is
                // done.
                if (state is Throwable) {
                    return
                }
                do {
                    if (updater.compareAndSet(delegate, state, null)) {
                        break@loop
                    }
                } while (updater.get(delegate) === state)
            }
        }
        continuation.cancelWith(exception)

        if (!continuation.isReusable()) {
            continuation.GroupAwareCallback()
        }
    }
}
