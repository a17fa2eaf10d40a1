package unnamed

import android.content.Context
import android.util.SparseArray
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Shows or hides one badge from a stream of values. Each value must be a Boolean, or the cast
 * throws.
 */
public class BottomNavBadgeUpdater<T>(public val owner: NavigationMenuHandler, public val navigationView: BottomNavigationView) : ValueCollector {
  public override suspend fun emit(value: Any?) {
    val visible: Boolean = value as Boolean
    val menuView: NavMenuView = navigationView.menuView
    val badges: SparseArray<NavBadge> = menuView.badges
    // The same id keys the badge array and finds the item view. The badge is created once and
    // reused on later emits.
    var badge: NavBadge? = badges.get(2131362357)
    var itemView: NavItemView? = null
    if (badge == null) {
      val context: Context = menuView.context
      badge = NavBadge(context, null)
      badges.put(2131362357, badge)
    }

    val itemViews: Array<NavItemView>? = menuView.itemViews
    if (itemViews != null) {
      for (candidate in itemViews) {
        if (candidate.id == 2131362357) {
          itemView = candidate
          break
        }
      }
    }

    if (itemView != null) {
      itemView.setBadge(badge)
    }

    // Visibility is written to both states and to the view, so the three stay in agreement.
    val state: NavBadgeState = badge.state
    state.current.visible = visible
    state.overriding.visible = visible
    badge.setVisible(visible, false)
  }
}
