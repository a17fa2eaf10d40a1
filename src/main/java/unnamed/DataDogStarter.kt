package unnamed

import android.content.Context

/**
 * What the monitoring SDK is started with: the application context.
 */
class DataDogStarter(val context: Context)
