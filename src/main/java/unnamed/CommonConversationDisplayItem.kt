/*
 * Bundles a conversation with its category image, hours-to-deletion text and optional staff title
 * for display.
 */
package unnamed

import android.net.Uri

data class CommonConversationDisplayItem(
    val conversation: CarealotConversation,
    val categoryImageUri: Uri?,
    val hoursToDeletion: UiText,
    val staffTitle: String?
)
