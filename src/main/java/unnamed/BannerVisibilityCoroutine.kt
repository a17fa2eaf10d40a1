/*
 * Watches the map view model's banner count and, for each new value, updates the fragment's status
 * bar icons, its started flag and the status bar color.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow

internal suspend fun bannerVisibilityCoroutine(
    viewModel: MapProperties,
    fragment: SignatureFragment,
) {
    // snapshotFlow emits again when snapshot state read in bannerCount changes.
    snapshotFlow { viewModel.bannerCount() }
        .collect { bannerCount ->
            val hasBanner = bannerCount > 0 && fragment.bannerManager.bannerFlow.value.isEmpty()
            fragment.insetsController?.isAppearanceLightStatusBars = hasBanner
            fragment.started = hasBanner
            fragment.requireActivity().window.statusBarColor = ColorResolver.resolve(
                context = fragment.requireContext(),
                color = if (hasBanner) R.color.BannerBackgroundContent else R.color.CancelButtonBackground,
            )
        }
}
