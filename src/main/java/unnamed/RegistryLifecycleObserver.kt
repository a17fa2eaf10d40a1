/*
 * Ties a result callback to a lifecycle. On start it registers the callback under the key and
 * delivers any waiting result. On stop it detaches the callback, and on destroy it unregisters the
 * key.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

class RegistryLifecycleObserver(
   val registry: ResultRegistry,
   val key: String,
   val callback: ResultCallback7,
   val contract: IntentContract
) :
    LifecycleStateObserver {
    override fun onStateChanged(source: LifecycleOwner, event: ComponentLifecycle.Event) {
        if (ComponentLifecycle.Event.ON_START == event) {
            registry.keyToCallback[key] = ResultRegistry.CallbackEntry(contract, callback)
            // Already-parsed results go first and are removed, so each is delivered once.
            if (registry.parsedPendingResults.containsKey(key)) {
                val parsedResult = registry.parsedPendingResults[key]
                registry.parsedPendingResults.remove(key)
                callback.onResult(parsedResult)
            }
            // A raw stored result is then parsed with the contract and delivered, and removing it
            // keeps a later start from delivering it again.
            val pendingResult: StoredResult? =
                BundleReader.getParcelable(registry.pendingResults, key, StoredResult::class.java)
            if (pendingResult != null) {
                registry.pendingResults.remove(key)
                callback.onResult(contract.parseResult(pendingResult.resultCode, pendingResult.data))
            }
        } else if (ComponentLifecycle.Event.ON_STOP == event) {
            registry.keyToCallback.remove(key)
        } else if (ComponentLifecycle.Event.ON_DESTROY == event) {
            registry.unregister(key)
        }
    }
}
