/*
 * Tracks the active banners and publishes, through stateFlow, only the set of banners with the
 * highest priority. addBanner and removeBanner are synchronized, and each one republishes through
 * update after changing the list.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class BannerManager(
  private val carealot: CarealotApi
) {

  /**
   * A higher priority number wins, and banners with equal priority are shown together.
   */
  abstract class Banner(val priority: Int) {
    data object MaintenanceEarlyWarning : Banner(70)
    data object MaintenanceSoonWarning : Banner(90)
    data object ClosingSoon : Banner(70)
    data object BusinessHours : Banner(70)
    data object NetworkOffline : Banner(70)
    data object SocketConnection : Banner(90)
  }

  /**
   * Changes made directly to this list reach stateFlow only when update runs next.
   */
  val banners = arrayListOf<Banner>()

  private val state = MutableStateFlow(setOf<Banner>())
  val stateFlow = state.asStateFlow()

  // Only the banners that share the highest priority are published.
  fun update() {
    // Example: ClosingSoon(70) and SocketConnection(90) group to {70=[ClosingSoon],
    // 90=[SocketConnection]}. lastKey is then 90, so only SocketConnection is published.
    val map = banners.groupBy { it.priority }.toSortedMap()

    if (map.isNotEmpty()) {
      state.update {
        map.getOrDefault(map.lastKey(), listOf()).toHashSet()
      }
    } else {
      state.update {
        setOf()
      }
    }
  }

  @Synchronized
  fun addBanner(bannerType: Banner) {
    // Keeps each banner in the list at most once, so one removeBanner call clears it.
    if (!banners.contains(bannerType)) {
      banners.add(bannerType)
    }

    update()
  }

  @Synchronized
  fun removeBanner(bannerType: Banner) {
    banners.remove(bannerType)

    update()
  }

}
