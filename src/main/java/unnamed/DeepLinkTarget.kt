package unnamed

import android.net.Uri

/**
 * Where a deep link leads.
 */
sealed class DeepLinkTarget {
    /**
     * A client action by name, with the link it came from where the action reads it.
     */
    data class Action(val action: String, val uri: Uri? = null) : DeepLinkTarget()

    data object Profile : DeepLinkTarget()

    /**
     * The link names a category; its id is read with resolveInfo.
     */
    data object Category : DeepLinkTarget()
}
