package unnamed

import androidx.compose.runtime.Composable

/**
 * The compose slot under the main content. The tabs themselves are the layout's
 * BottomNavigationView (its selections go to NavigationMenuHandler), so this draws nothing of its
 * own.
 */
@Composable
fun BottomNavigationWidget() {
}
