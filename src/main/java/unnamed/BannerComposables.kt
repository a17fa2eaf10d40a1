/*
 * Renders a stack of banners from a BannerManager. BannerHost collects the manager's state flow, a
 * set of visible banners, and hands it to BannerList, which calls one composable per banner with a
 * flag saying whether that banner is in the set. The call order in BannerList fixes the
 * top-to-bottom order inside BannerHost's Column. AnimatedBanner takes its message text from a
 * NetworkWarningViewModel and wraps BannerContent in AnimatedBannerVisibility.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import org.koin.androidx.compose.koinViewModel

@Composable
fun AnimatedBanner(show: Boolean) {
    // koinViewModel returns the instance scoped to the nearest ViewModelStoreOwner, so repeated
    // compositions share it.
    val viewModel = koinViewModel<NetworkWarningViewModel>()
    // Despite its name, this holds the view model's State object rather than a Boolean; its title
    // supplies the text of the second line in BannerContent.
    val isBannerVisible by viewModel.banners.rememberStateValue()

    // The show argument goes to AnimatedBannerVisibility, while the view model state is read only
    // inside the content lambda.
    AnimatedBannerVisibility(show) {
            BannerContent(isBannerVisible)
    }
}

@Composable
private fun BannerContent(
    isBannerVisible: NetworkWarningViewModel.State
) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .background(AppTheme.colors.background)
        .padding(AppTheme.dimens.contentPadding)) {
        Image(painter = painterResource(id = R.drawable.ic_warning),
            contentDescription = null,
            modifier = Modifier.size(AppTheme.dimens.iconSize))
        Column(modifier = Modifier.padding(start = AppTheme.dimens.contentPadding),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing)) {
            Text(
                text = stringResource(id = R.string.banner_title),
                color = AppTheme.colors.text,
                style = AppTheme.typography.title
            )
            // The title is resolved to a string against the current Context and passed as the
            // format argument of banner_content.
            Text(
                text = stringResource(id = R.string.banner_content, isBannerVisible.title.asString(LocalContext.current)),
                color = AppTheme.colors.text,
                style = AppTheme.typography.body
            )
        }
    }
}

@Composable
fun BannerHost(modifier: Modifier = Modifier, bannerManager: BannerManager) {
   // collectAsState recomposes BannerHost each time stateFlow emits a new set, so every banner
   // flag is recomputed together.
   val state by bannerManager.stateFlow.collectAsState()
   Column(modifier = modifier) {
        BannerList(state)
   }
}

@Composable
fun BannerList(visibleBanners: Set<BannerManager.Banner>) {
   // Each call gets true only when its banner is in the set; an empty set gives every banner
   // false.
   LanguageBanner(visibleBanners.bannerOf(BannerManager.Banner.BusinessHours)) 
   Banner(visibleBanners.bannerOf(BannerManager.Banner.ClosingSoon)) 
   AnimatedBanner(visibleBanners.bannerOf(BannerManager.Banner.NetworkOffline)) 
   MaintenanceNotice(visibleBanners.bannerOf(BannerManager.Banner.MaintenanceEarlyWarning)) 
   MaintenanceSoonBanner(visibleBanners.bannerOf(BannerManager.Banner.MaintenanceSoonWarning), null, null, currentComposer, 0, 6) 
   SocketConnectionBanner(visibleBanners.bannerOf(BannerManager.Banner.SocketConnection)) 
}

/** Whether banner is among the visible banners. */
private fun Set<BannerManager.Banner>.bannerOf(banner: BannerManager.Banner): Boolean = banner in this
