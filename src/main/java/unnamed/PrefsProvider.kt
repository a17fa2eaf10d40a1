package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The call SDK's private preferences file, shared by CallStatePrefs and SdkPreferences.
 */
object PrefsProvider {
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("carealot_call_preferences", Context.MODE_PRIVATE)
}

fun Context.getPreferences(): SharedPreferences = PrefsProvider.getPreferences(this)
