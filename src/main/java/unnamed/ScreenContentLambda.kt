/*
 * Renders the fragment's in-progress content and sends every UI action to its view model.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
private fun ListingInProgressFragment.ScreenContentLambda() {
    ListingInProgressContent(
        commonWebViewSettings = commonWebViewSettings,
        onAction = { viewModel.handleAction(it) },
    )
}
