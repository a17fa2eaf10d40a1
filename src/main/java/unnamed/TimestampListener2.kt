package unnamed

import kotlin.time.Duration

/**
 * The listing prompt's local flags, each kept for a while in an expiring store under its label.
 * isExpired answers whether a flag is still set: true while a stored value of true is within its
 * time, false once it has run out or was never set.
 */
class TimestampListener2(
    private val store: ExpiringStore<Boolean>,
) {
    fun isExpired(flag: ListingState2): Boolean = store.get(flag.label).getOrDefault(false)

    fun setExpiry(flag: ListingState2, duration: Duration) {
        store.put(duration, true, flag.label)
    }
}
