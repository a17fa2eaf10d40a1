/*
 * Loads the purchase history in the background, first from cache. When that yields nothing, it
 * loads from the in-app billing service, then stores whatever it got.
 */
package unnamed

import com.facebook.FacebookSdk
import android.content.Context

import java.util.ArrayList
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class PurchaseHistoryLoader : Runnable {

    override fun run() {
        val context = FacebookSdk.getApplicationContext()
        var history: ArrayList<String>? = BillingHelper.cachedHistory(context, PurchaseHistoryCache.cache)
        // If we couldn't load from cache perform a real load
        if (history.isEmpty()) {
            val billingService = PurchaseHistoryCache.cache
            // If CrashShieldHandler has flagged BillingHelper as crashing, the load is skipped and
            // gives null. Any throwable is reported to the handler and also yields null.
            history = if (!CrashShieldHandler.isObjectCrashing(BillingHelper::class.java)) {
                try {
                    var loaded = ArrayList<String>()
                    // With no cached billing service, or when the billing interface class or its
                    // getPurchaseHistory method is missing, the list stays empty.
                    if (billingService != null) {
                        val serviceClass = BillingHelper.getClass(context, "com.android.vending.billing.IInAppBillingService")
                        if (serviceClass != null && BillingHelper.getMethod(serviceClass, "getPurchaseHistory") != null) {
                            loaded = BillingHelper.filterPurchases(BillingHelper.getRawPurchaseHistory(context, billingService))
                        }
                    }
                    loaded
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, BillingHelper::class.java)
                    null
                }
            } else {
                null
            }
        }
        // Stored even when the result is null or empty.
        PurchaseHistoryCache.store(context, history, false)
    }
}
