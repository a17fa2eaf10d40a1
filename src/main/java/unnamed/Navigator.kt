package unnamed

import androidx.fragment.app.Fragment

/**
 * The app's navigator as the activity, its menu handler, its onboarding and the urgent care edit
 * screen see it: the members they call, as AppNavigator declares them. AppNavigator2, the
 * navigator the activity component provides, is one.
 */
interface Navigator {
    fun refresh()

    fun openConversation(conversationId: String)

    fun navigateTo(screen: String? = null, forceReplaceStack: Boolean = true)

    fun clearBackStack()

    fun popAll()

    fun navigateToLogin()

    fun showTab(fragment: Fragment, addToBackStack: Boolean)

    fun close()

    fun openMap(addressString: String, lat: Double, long: Double)

    fun openBookingConversation(bookingId: String, conversationId: String)

    fun goHome()
}
