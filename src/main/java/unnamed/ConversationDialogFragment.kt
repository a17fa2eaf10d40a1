package unnamed

import androidx.fragment.app.DialogFragment

/**
 * The conversation dialog the navigator looks up by its class name and dismisses before a call
 * starts (AppNavigator.dismissConversationBar). Written from that caller only; it holds no
 * members of its own yet.
 */
class ConversationDialogFragment : DialogFragment()
