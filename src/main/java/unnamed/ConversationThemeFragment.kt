/*
 * Fragment that builds its own Material 3 conversation theme and sets the host activity's status
 * bar color in onCreate. newInstance puts the caller's conversation id and new-conversation flag
 * into the arguments, along with a custom-theme flag.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.view.ContextThemeWrapper
import androidx.core.os.bundleOf

class ConversationThemeFragment : Defaults5(), FragmentTheme {
    override var theme: Resources.Theme? = null
        private set

    @SuppressLint("ResourceAsColor")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // theme stays null until onCreate runs, so anything reading FragmentTheme.theme must wait
        // until the fragment is created.
        theme = ContextThemeWrapper(
            requireContext(),
            R.style.Theme_Material3_UnnamedSearch_Conversation
        ).theme
        requireActivity().window.statusBarColor = requireActivity().getColor(
            R.color.theme_statusBarColor
        )
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        fun newInstance(
            conversationId: String,
            isNewConversation: Boolean
        ): ConversationThemeFragment = ConversationThemeFragment().apply {
            // use_custom_theme is always true for instances made here.
            arguments = bundleOf(
                "conversationId" to conversationId,
                "isNewConversation" to isNewConversation,
                "use_custom_theme" to true
            )
        }
    }
}
