/*
 * Immutable action bar settings; every field defaults to off or absent.
 */
package unnamed

import android.net.Uri

data class ActionBarData(
    val callButtonEnabled: Boolean = false,
    val cancelConversation: Boolean = false,
    val title: String? = null,
    val imageUri: Uri? = null
)
