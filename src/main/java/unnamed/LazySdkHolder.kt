@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.datadog.android.Datadog
import com.datadog.android.api.SdkCore
import com.datadog.android.core.internal.DatadogCore
import java.util.concurrent.atomic.AtomicReference

internal class LazySdkHolder(
    private val name: String?,
    private val onSdkInstanceCaptured: (SdkCore) -> Unit
) {

    private val sdkInstanceRef = AtomicReference<SdkCore?>(null)

    /**
     * Get a reference to the SDK instance, or null if the SDK was not initialized yet.
     */
    fun get(): SdkCore? {
        val ref = sdkInstanceRef.get()
        if (ref == null) {
            // Double-checked under the lock, so only one thread creates the instance and runs
            // onSdkInstanceCaptured.
            synchronized(sdkInstanceRef) {
                val doubleCheck = sdkInstanceRef.get()
                if (doubleCheck != null) {
                    // it was captured when we were waiting on synchronized, we can return it.
                    return doubleCheck
                }

                // Only create once the registry holds an instance for this name; otherwise return
                // null and try again on a later get().
                val isInitialized = synchronized(Datadog.registry) {
                    Datadog.registry.getInstance(name) != null
                }

                if (isInitialized) {
                    val sdkCore = Datadog.getInstance(name)
                    sdkInstanceRef.set(sdkCore)
                    onSdkInstanceCaptured(sdkCore)
                    return sdkCore
                } else {
                    // we can capture it later when it's actually initialized
                    return null
                }

            }
        } else {
            // Anything that is not an SdkCoreImpl, or has no config, is treated as enabled.
            val isEnabled = ((ref as? DatadogCore)?.coreFeature?.initialized?.get() ?: true)

            if (isEnabled) {
                return ref
            }

            // if it's not enabled, then we remove it so it can be captured again

            var referenceIsStillTheCapturedInstance: Boolean

            // Stops once this disabled instance is cleared or another thread has stored a
            // different one, which is then left in place.
            do {
                val removed = sdkInstanceRef.compareAndSet(ref, null)
                referenceIsStillTheCapturedInstance = sdkInstanceRef.get() == ref

                // retry only while the disabled instance is still the stored one
            } while (!removed && referenceIsStillTheCapturedInstance)

            return null
        }
    }
}
