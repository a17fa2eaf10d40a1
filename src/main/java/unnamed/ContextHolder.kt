/*
 * Supplies one fixed Context through the HeadsetInfoProvider context property.
 */
package unnamed

import android.content.Context

class ContextHolder(override val context: Context) : HeadsetInfoProvider
