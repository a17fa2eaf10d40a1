/*
 * Holds one consent state, starting PENDING, and a callback list guarded by this instance's lock.
 * grantConsent moves the state to GRANTED and notifies callbacks, while getConsent reads the
 * volatile field without locking.
 */
package unnamed

import java.util.LinkedList

class ConsentManager : ConsentProvider {
    private val callbacks = LinkedList<ConsentCallback>()

    @Volatile
    private var consent = ConsentState.PENDING

    @Synchronized
    override fun addCallback(callback: ConsentCallback) {
        callbacks.add(callback)
    }

    @Synchronized
    override fun clearCallbacks() {
        callbacks.clear()
    }

    override fun getConsent(): ConsentState {
        return consent
    }

    @Synchronized
    override fun removeCallback(callback: ConsentCallback) {
        callbacks.remove(callback)
    }

    override fun grantConsent() {
        return synchronized(this) {
            with(ConsentState.GRANTED) {
                // A repeated grant returns early, so callbacks fire only on the first change, each
                // receiving the prior state.
                if (this == consent)
                    return

                val previous = consent

                consent = this

                for (callback in callbacks) {
                    callback.onConsentChanged(previous)
                }
            }

            Unit
        }
    }
}
