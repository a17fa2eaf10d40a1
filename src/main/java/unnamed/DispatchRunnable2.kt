/*
 * Runnable that puts several unrelated deferred tasks behind one class, choosing the task by the
 * integer i and casting runnable and argument to the types that task expects. Case 0 logs an
 * implicit event with the application context. Case 1 sends a telemetry configuration event to the
 * "rum" feature. Case 2 queries purchase history. Any other value hands both objects to Session.r.
 * If i does not match the argument types, run throws ClassCastException.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.opentok.android.Connection
import com.opentok.android.Session
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class DispatchRunnable2(
    val runnable: Any?,
    val i: Int,
    val argument: Any?
): Runnable {

    override fun run() {
        // The casts happen inside each branch, so the caller must pair i with a runnable and
        // argument of matching types.
        when (i) {

            0 -> {
                val eventName = runnable as String
                val parameters = argument as Bundle
                // Skipped once CrashShieldHandler reports this feature as crashing; any throwable is
                // passed to CrashShieldHandler instead of escaping run.
                if (!CrashShieldHandler.isObjectCrashing(EventTracking::class.java)) {
                    try {
                        val context: Context = SdkEnvironment.getApplicationContext()
                        ImplicitEventLogger(context, null).logEvent(parameters, eventName)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, EventTracking::class.java)
                    }
                }
            }
            1 -> {
                val manager = runnable as RumManager
                val configuration = argument as Configuration2
                // When getFeature returns null for "rum", nothing is sent.
                val feature = manager.getFeature("rum")
                if (feature != null) {
                    val core = configuration.coreSettings
                    // use_local_encryption and use_persistence_strategy_factory are always
                    // reported as false, and use_proxy is true only when core.proxy is set.
                    feature.sendEvent(
                        mapOf(
                            "type" to "telemetry_configuration",
                            "track_errors" to configuration.trackErrors,
                            "batch_size" to core.batchSize.value,
                            "batch_upload_frequency" to core.uploadFrequency.value,
                            "use_proxy" to (core.proxy != null),
                            "use_local_encryption" to false,
                            "batch_processing_level" to core.batchProcessingLevel.value,
                            "use_persistence_strategy_factory" to false,
                        )
                    )
                }
            }
            2 -> {
                val manager = runnable as PurchaseHistoryManager
                val queryPurchaseHistoryRunnable = argument as Runnable
                if (!CrashShieldHandler.isObjectCrashing(PurchaseHistoryManager::class.java)) {
                    try {
                        // A new ArrayList copy of manager.products is passed, so the query works
                        // on a snapshot rather than the live collection.
                        manager.queryPurchaseHistory(ArrayList(manager.products), queryPurchaseHistoryRunnable)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, PurchaseHistoryManager::class.java)
                    }
                }
            }
            else -> Session.r(runnable as Session, argument as Connection)
        }
    }
}
