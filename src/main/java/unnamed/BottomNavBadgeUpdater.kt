package unnamed

import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows or hides one badge from a stream of values. Each value must be a Boolean, or the cast
 * throws.
 */
public class BottomNavBadgeUpdater<T>(public val owner: NavigationMenuHandler, public val navigationView: BottomNavigationView) : FlowCollector<T> {
  public override suspend fun emit(value: T) {
    val visible: Boolean = value as Boolean
    // The badge of home's tab (2131362357, navigation_home): created once on its item and reused on later emits.
    // Visibility is written to its state and to the view, so the two stay in agreement.
    navigationView.getOrCreateBadge(2131362357).setVisible(visible)
  }
}
