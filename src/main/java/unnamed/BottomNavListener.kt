/*
 * Routes bottom navigation menu selections to navigators: reselecting the current item navigates
 * again through the reselect listener's navigator, and any other item first runs
 * ActivityActions.beforeNavigate on the host activity and then navigates through the select
 * listener's navigator.
 */
package unnamed

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavListener(view: BottomNavigationView) : MenuBuilder.Callback {
    @JvmField
    val target: NavigationBar = view

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val bar = target
        // This path is taken only when a reselect listener is set; without one, a reselection is
        // handled like a new selection.
        if (bar.reselectedListener != null && item.itemId == bar.selectedItemId) {
            // Re-selecting the current item.
            val navigator = (bar.reselectedListener as ReselectListener).navigator as AppNavigator2
            navigator.navigateTo(item.itemId)
            return true
        }
        val listener = bar.selectedListener
        if (listener != null) {
            val selection = listener as SelectListener
            val activity = selection.activity as HostActivity
            val navigator = selection.navigator as AppNavigator2
            ActivityActions.beforeNavigate(activity)
            // The selection is rejected when navigation does not happen.
            if (!navigator.navigateTo(item.itemId)) {
                return true
            }
        }
        // Returning false lets the menu carry on with the item as usual.
        return false
    }

    override fun onMenuModeChange(menu: MenuBuilder) { }
}
