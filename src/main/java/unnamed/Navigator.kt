package unnamed

import androidx.fragment.app.Fragment

/**
 * The app's navigator as the activity, its menu handler and its onboarding see it; AppNavigator
 * (and so AppNavigator2, the one the activity component provides) implements it.
 */
interface Navigator {
    fun refresh()

    fun openConversation(conversationId: String)

    fun navigateTo(screen: String? = null, forceReplaceStack: Boolean = true)

    fun clearBackStack()

    fun showTab(fragment: Fragment, addToBackStack: Boolean)
}
