package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier

@Composable
fun BannerHost(modifier: Modifier = Modifier, bannerManager: BannerManager) {
   // Collected as state, so the list recomposes whenever the visible set changes.
   val state by bannerManager.state.collectAsState()
   Column(modifier = modifier) {
        BannerList(state)
   }
}

@Composable
fun BannerList(visibleBanners: Set<BannerManager.Banner>) {
   // Call order sets the vertical order of banners in the Column. Each composable gets the
   // bannerOf result for its own entry.
   InfoCard(visibleBanners.bannerOf(BannerManager.Banner.Notifications)) 
   Banner(visibleBanners.bannerOf(BannerManager.Banner.ClosingSoon)) 
   AnimatedBannerVisibility(visibleBanners.bannerOf(BannerManager.Banner.NetworkOffline)) 
   BookingNotice(visibleBanners.bannerOf(BannerManager.Banner.MaintenanceEarlyWarning)) 
   BannerMessage(visibleBanners.bannerOf(BannerManager.Banner.MaintenanceSoonWarning)) 
   SocketConnectionBanner(visibleBanners.bannerOf(BannerManager.Banner.SocketConnection)) 
}
