/*
 * Starts the purchase observer once, when the billing library is present, and registers a
 * reporting or default sink. Flushing hands the observer's snapshot and pending data to the log
 * window. Both entry points return early when the crash handler has flagged them.
 */
package unnamed

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import android.content.Context

object PurchaseTracker {
  @JvmStatic
  fun initialize(context: Context) {
    if (CrashShieldHandler.isObjectCrashing(PurchaseTracker::class.java)) {
      return
    }
    try {
      if (ClassLookup.find("com.android.billingclient.api.Purchase") == null) {
        // Billing Client is missing. Skip!
        return
      }
      // The lock stops concurrent callers from both starting the observer. If start throws, the
      // flag stays unset.
      val observer = synchronized(PurchaseObserver) {
        val started = PurchaseObserver.started
        if (!started.get()) {
          PurchaseObserver.start(context)
          started.set(true)
        }
        // A null instance ends initialization without registering a sink.
        PurchaseObserver.instance
      } ?: return
      // A sink is registered on every call while the observer is enabled, not only on the first
      // start.
      if (PurchaseObserver.enabled.get()) {
        if (LogWindow.isEnabled()) {
          observer.registerReporting(ReportingSink())
        } else {
          observer.register(DefaultSink(0))
        }
      }
    } catch (e: Throwable) {
      // Every throwable is routed to CrashShieldHandler and never reaches the caller.
      CrashShieldHandler.handleThrowable(e, PurchaseTracker::class.java)
    }
  }

  fun flushPurchases() {
    if (CrashShieldHandler.isObjectCrashing(this)) {
      return
    }
    try {
      val observer = PurchaseObserver
      val snapshot = observer.snapshot()
      LogWindow.flush(snapshot, observer.pending)
      observer.snapshot().clear()
    } catch (e: Throwable) {
      CrashShieldHandler.handleThrowable(e, this)
    }
  }
}
