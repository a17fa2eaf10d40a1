/*
 * Stores long flags in SharedPreferences. setLong commits synchronously and reports success.
 * getLong returns the given default when the key is absent.
 */
package unnamed

import android.content.SharedPreferences

public class LongPreferences(val preferences: SharedPreferences): FeatureFlagSource {
    override fun setLong(long: Long, key: String): Boolean = preferences.edit()
        .putLong(key, long)
        .commit()

    override fun getLong(key: String, value: Long): Long = preferences.getLong(key, value)
}
