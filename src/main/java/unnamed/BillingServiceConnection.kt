/*
 * Binds the in-app billing service. When the platform reports a connection, the raw binder is
 * turned into a service interface by a reflective static call to the stub's asInterface, and the
 * result is stored in BillingState for other code to use.
 */
package unnamed

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

internal class BillingServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val context = appContext()
        var billingService: Any? = null
        // The reflective lookup is skipped once the reflector has been flagged as crashing
        if (!CrashShield.isObjectCrashing(BillingReflector::class.java)) {
            try {
                billingService = BillingReflector.invokeStatic<Any?>(
                    context,
                    "com.android.vending.billing.IInAppBillingService\$Stub",
                    "asInterface",
                    null,
                    arrayOf<Any>(service)
                )
            } catch (e: Throwable) {
                CrashShield.handleThrowable(e, BillingReflector::class.java)
            }
        }
        // The result is stored even when it is null, so a skipped or failed lookup clears any
        // service stored earlier.
        BillingState.billingService = billingService
    }

    /**
     * A disconnection leaves the stored service as it was.
     */
    override fun onServiceDisconnected(name: ComponentName) {}
}
