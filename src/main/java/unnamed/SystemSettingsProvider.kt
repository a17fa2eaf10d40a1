package unnamed

import android.content.Context

/** Gives the context whose content resolver the system settings are read from. */
interface SystemSettingsProvider {
    val context: Context
}
