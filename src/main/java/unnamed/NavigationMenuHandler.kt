/*
 * Handles bottom navigation tab selection and the home tab's unread badge. onItemSelected logs an
 * analytics event for the tab, then either calls a navigator method directly or builds a tab
 * fragment, picking the Compose or the older screen by feature flag, and shows it without a back
 * stack entry. collectUnreadBadge reduces the conversation list flow to one has-unread Boolean per
 * emission and passes it to a BottomNavBadgeUpdater bound to this handler and bottomNavigation.
 */
package unnamed

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.map

class NavigationMenuHandler(
    val commonAnalytics: CommonAnalytics,
    val navigator: Navigator,
    val carealot: CarealotClient,
) : NavigationBarStyler() {
    /**
     * Returns true only for the known tab ids; any other id returns false so the caller can
     * treat the selection as unhandled.
     */
    fun onItemSelected(itemId: Int): Boolean {
        return when (itemId) {
            R.id.navigation_discover -> {
                commonAnalytics.logEvent(TabSelectedEvent.Discover)
                navigator.navigateTo()
                true
            }
            R.id.navigation_appointments -> {
                commonAnalytics.logEvent(TabSelectedEvent.Appointments)
                // The back stack is cleared first, and the tab is then shown with addToBackStack
                // false, so selecting it adds no entry of its own.
                navigator.clearBackStack()
                // The flag value is cast to Boolean; the Compose screen gets the Appointments
                // origin and ListingFragment the Bookings origin, both with the same two flags and
                // the tab id as index.
                val fragment: Fragment = if (FeatureFlags.get(Feature.NEW_APPOINTMENTS_SCREEN) as Boolean) {
                    AppointmentsComposeFragment().apply {
                        arguments = BundleBuilder.bundleOf(
                            "index" to itemId,
                            "parameters" to ListingParameters(
                                ListingOrigin.Appointments, false, true
                            )
                        )
                    }
                } else {
                    ListingFragment().apply {
                        arguments = BundleBuilder.bundleOf(
                            "index" to itemId,
                            "parameters" to ListingParameters(
                                ListingOrigin.Bookings, false, true
                            )
                        )
                    }
                }
                navigator.showTab(fragment, addToBackStack = false)
                true
            }
            R.id.navigation_favourite -> {
                commonAnalytics.logEvent(TabSelectedEvent.Favourite)
                // Same pattern as appointments, but both favourites fragments receive only the tab
                // index and no listing parameters.
                navigator.clearBackStack()
                val favouritesFragment: Fragment =
                    if (FeatureFlags.get(Feature.NEW_FAVOURITES_SCREEN) as Boolean) {
                        FavouritesComposeFragment().apply {
                            arguments = BundleBuilder.bundleOf("index" to itemId)
                        }
                    } else {
                        FavouritesFragment().apply {
                            arguments = BundleBuilder.bundleOf("index" to itemId)
                        }
                    }
                navigator.showTab(favouritesFragment, addToBackStack = false)
                true
            }
            // The navigation bar's tabs (main_bottom_navigation), tracked as home.nav_bar.*_pressed.
            R.id.navigation_home -> {
                commonAnalytics.logEvent(CareEvent.NavigateHome)
                navigator.goHome()
                true
            }
            // My clinic and more require navigator to be an AppNavigator2; any other Navigator
            // throws ClassCastException on the cast.
            R.id.navigation_my_clinic -> {
                commonAnalytics.logEvent(CareEvent.NavigateMyClinic)
                (navigator as AppNavigator2).openMyClinic()
                true
            }
            R.id.menu_item_more -> {
                commonAnalytics.logEvent(CareEvent.NavigateMyHealth)
                (navigator as AppNavigator2).showSettingsTab()
                true
            }
            else -> false
        }
    }

    /**
     * Home's badge shows while a conversation has unread messages; collects until cancelled.
     */
    suspend fun collectUnreadBadge() {
        // orEmpty makes a null list count as no unread messages; each emission is true when at
        // least one conversation has unread set.
        carealot.conversations().map { conversations -> conversations.orEmpty().any { it.unread } }
            .collect(BottomNavBadgeUpdater(this, bottomNavigation))
    }
}
