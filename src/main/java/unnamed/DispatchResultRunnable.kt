package unnamed

/**
 * Delivers a synchronous result: while no callback is registered for the request's key the
 * result is kept as pending, otherwise it goes to the callback if the key was launched.
 */
internal class DispatchResultRunnable(
    private val registry: TG.S,
    private val requestCode: Int,
    private val result: ActivityResultContract.SynchronousResult<*>,
) : Runnable {
    override fun run() {
        val value = result.value
        // If no key maps to requestCode, the result is dropped.
        val key = registry.rcToKey[requestCode] ?: return
        val callbackAndContract = registry.keyToCallback[key]
        // With no callback, the value replaces any raw pending result for the key and is stored as
        // already parsed.
        if (callbackAndContract?.callback == null) {
            registry.pendingResults.remove(key)
            registry.parsedPendingResults[key] = value
        } else {
            @Suppress("UNCHECKED_CAST")
            val callback = callbackAndContract.callback as ActivityResultCallback<Any?>
            // remove is true only for a launched key, so each launch delivers at most once.
            if (registry.launchedKeys.remove(key)) {
                callback.onActivityResult(value)
            }
        }
    }
}
