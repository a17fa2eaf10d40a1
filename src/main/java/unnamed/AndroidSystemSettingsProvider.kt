package unnamed

import android.content.Context

/** Reads the system settings through the app's context. */
class AndroidSystemSettingsProvider(override val context: Context) : SystemSettingsProvider
