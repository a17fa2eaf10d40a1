package unnamed

import androidx.compose.runtime.Composer

/**
 * The banner renderer the fragment component hands the home overview (SignatureFragment's
 * optionalExtension, DoktorOverviewScreen's bannerComposeProvider). The overview's BannerHost
 * draws the queued banners itself and nothing calls [render], so it draws nothing.
 */
class SignatureResult : StateRenderer {
    override fun render(t: StateSource<out UiState>, composer: Composer?, i: Int) {
    }
}
