package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The user's analytics consents, stored as "analytics" followed by the consent type's key.
 */
class AnalyticsPermissions(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("analytics_permissions", Context.MODE_PRIVATE)

    fun keyFor(type: Analytics.Type): String = "_" + type.name.lowercase()

    /**
     * A consent never given reads as not permitted.
     */
    fun isPermitted(type: Analytics.Type): Boolean = preferences.getBoolean("analytics" + keyFor(type), false)

    fun setPermitted(type: Analytics.Type, permitted: Boolean) {
        preferences.edit().putBoolean("analytics" + keyFor(type), permitted).apply()
    }
}
