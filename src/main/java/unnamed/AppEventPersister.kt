/*
 * Appends a batch of app events to the stored event collection and writes the collection back,
 * either for one access-token and app pair or for every pair held in a PersistedEvents map. Each
 * method returns at once when CrashShieldHandler flags this object, and hands any thrown error to
 * CrashShieldHandler instead of the caller. @Synchronized keeps one load, add and save cycle from
 * interleaving with another.
 */
package unnamed

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object AppEventPersister {
    @JvmField
    val initState: Int = 0

    @JvmStatic
    @Synchronized
    fun persist(
        accessTokenAppIdPair: AccessTokenAppIdPair,
        appEvents: AppEventList
    ) {
        if (CrashShieldHandler.isObjectCrashing(AppEventPersister::class.java)) {
            return
        }
        try {
            // Read only so that SdkConstants gets initialized
            val sdkState: Int = SdkConstants.initState
            val eventStore = EventStore.getStore()
            eventStore.add(accessTokenAppIdPair, appEvents.events)
            EventStore.save(eventStore)
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, AppEventPersister::class.java)
        }
    }

    @JvmStatic
    @Synchronized
    fun persistAll(eventsToPersist: PersistedEvents) {
        if (CrashShieldHandler.isObjectCrashing(AppEventPersister::class.java)) {
            return
        }
        try {
            // Read only so that SdkConstants gets initialized
            val sdkState: Int = SdkConstants.initState
            val eventStore = EventStore.getStore()
            for (accessTokenAppIdPair in eventsToPersist.keys) {
                var appEvents: AppEventList?
                synchronized(eventsToPersist) { appEvents = eventsToPersist.eventMap[accessTokenAppIdPair] }
                // A key with no entry in the map throws here, so the store is not saved and the
                // error goes to the handler.
                checkNotNull(appEvents)
                eventStore.add(accessTokenAppIdPair, appEvents!!.events)
            }
            EventStore.save(eventStore)
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, AppEventPersister::class.java)
        }
    }
}
