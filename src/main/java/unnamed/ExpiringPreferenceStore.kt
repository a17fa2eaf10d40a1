/*
 * Stores Boolean values in SharedPreferences, each with an expiry timestamp in milliseconds kept
 * under a companion key. put writes the value and its deadline in one edit. get checks the
 * deadline before the value, deletes both keys once the deadline has passed, and reports a
 * missing, expired or absent entry as a failed Result instead of throwing.
 */
package unnamed

import kotlin.Result
import android.content.SharedPreferences
import kotlin.time.Duration

internal class ExpiringPreferenceStore (
    private val sharedPreferences: SharedPreferences
) : ExpiringStore<Boolean> {
    /**
     * Wall-clock time in epoch milliseconds, used both to compute and to check deadlines.
     */
    private val clock: () -> Long = { System.currentTimeMillis() }

    // The expiry timestamp of each value is kept next to it under this derived key
    private fun expirationKey(key: String): String {
        return "$key:expiration"
    }

    override fun put(delta: Duration, item: Boolean, key: String): Result<Unit> {
        sharedPreferences.contains(key)
        val now = clock()
        // For example, a put at now = 1000 with a 5 second delta stores the deadline 6000.
        val plus = now.plus(delta.inWholeMilliseconds)
        // apply writes to disk in the background, but SharedPreferences updates its in-memory
        // values at once, so a get right after put sees the new entry.
        sharedPreferences.edit().putBoolean(key, item).putLong(expirationKey(key), plus).apply()
        return Result.success(Unit)
    }

    override fun get(key: String): Result<Boolean> {
        val expirationKey = expirationKey(key)
        // The default of -1 means that any negative stored deadline is treated like a missing one.
        val expiration = sharedPreferences.getLong(expirationKey, -1L)

        if (expiration < 0) {
            return Result.failure(Exception("Expiry key not found"))
        }
        val now = clock()
        // The comparison is strict, so with a deadline of 6000 the value is still returned at
        // exactly 6000 and expires from 6001.
        return if (expiration < now) {
            if (!sharedPreferences.contains(key)) {
                Result.failure<Boolean>(Exception("Failed to remove item, key $key is not present"))
            } else {
                // The value and its deadline are removed in the same edit, so neither is left
                // behind without the other.
                sharedPreferences.edit().remove(key).remove(expirationKey(key)).apply()
            }
            Result.failure(Exception("Key expired"))
        } else if (!sharedPreferences.contains(key)) {
            Result.failure(Exception("Missing key $key"))
        } else {
            // The false default is never used, because the branch above has already confirmed that
            // the key exists.
            Result.success(sharedPreferences.getBoolean(key, false))
        }
    }
}
