/*
 * Queues device-identifier dispatch on the core executor when the config is enabled, the consent
 * check passes and no dispatch is pending. Each stage is guarded by CrashShieldHandler. A class
 * already marked as crashing makes the task return early, and any throwable goes to the handler
 * instead of propagating.
 */
package unnamed

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * Starts the device identifier work once, when the config is enabled and the consent flag is set.
 */
class SdkInitTask(val config: CoreConfig?, val appId:String) : SessionHolder.Task {

  override fun execute() {
    if (CrashShieldHandler.isObjectCrashing(DeviceIdentifier::class.java)) return
    try {
      val sdkConfigEnabled =
        if (config != null && config.enabled) true
        else false

      val appManageDataConsentEnabled =
        if (!CrashShieldHandler.isObjectCrashing(ConsentChecker::class.java))
          // A consent check that throws counts as no consent, so dispatch is skipped.
          try {
            ConsentChecker.init()
            ConsentChecker.consentFlag.check()
          } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, ConsentChecker::class.java)
            false
          }
        else false

      if (!sdkConfigEnabled || !appManageDataConsentEnabled) return

      if (CrashShieldHandler.isObjectCrashing(DeviceIdentifier)) return
      try {
        if (DeviceIdentifier.pending) return

        // Setting pending before queueing stops a later execute from queueing another dispatch
        // while the flag stays set.
        DeviceIdentifier.pending = true
        CoreSdk.executor().execute(DispatchRunnable(0, appId))
      } catch (t: Throwable) {
        CrashShieldHandler.handleThrowable(t, DeviceIdentifier)
      }
    } catch(t: Throwable) {
      CrashShieldHandler.handleThrowable(t, DeviceIdentifier::class.java)
    }
  }
}
