package unnamed

import android.content.Context

/** The handler provider built from the app's context. */
class AndroidHandlerProvider(private val context: Context) : HandlerProvider
