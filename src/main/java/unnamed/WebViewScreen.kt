/*
 * Shows a caller-built WebView full screen under a back-button top bar, with a box drawn over it
 * whose content follows the view model's listing state. That box has a surface-coloured background
 * and shows a spinner during signing or a dialog after success or failure. Clicks on either dialog
 * go back to the view model as actions, which can move the state on. emptyState supplies the
 * spinner-and-text column.
 */
package unnamed

import androidx.compose.material.Text
import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import unnamed.AutomatedListingViewModel.ListingState

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewScreen(
    onBackPressed: () -> Unit,
    webViewContainer: (Context) -> WebView,
    modifier: Modifier = Modifier,
    viewModel: AutomatedListingViewModel = viewModel(),
) {
    val colors = AppTheme.colors

    Scaffold(
        modifier = modifier.background(colors.background, RectangleShape),
        topBar = {
            IconButton(onClick = onBackPressed) {
                BackArrowIcon()
            }
        },
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // Keyed on webViewContainer so the factory lambda stays the same instance across
            // recompositions; AndroidView calls it when its node is created.
            val factory = remember(webViewContainer) { { context: Context -> webViewContainer(context) } }
            AndroidView(
                factory = factory,
                modifier = Modifier
                    .fillMaxSize(),
            )

            // Each new value from the view model's state flow recomposes the overlay below.
            val state by viewModel.state.collectAsState()

            // Composed after the AndroidView, so it is drawn on top of the WebView.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.surface, RectangleShape),
                contentAlignment = Alignment.Center,
            ) {
                // While signing, a spinner shows. Success and failure each show their dialog, whose
                // buttons both send that dialog's click. Other states draw nothing over the background.
                when (val current = state) {
                    // Signing in progress shows the spinner column.
                    ListingState.InSigningFlow -> emptyState()
                    is ListingState.ListingSuccess -> CommonDialog(
                        current.dialog,
                        { viewModel.handleAction(AutomatedListingViewModel.Action.UserClickedSuccessDialog) },
                        { viewModel.handleAction(AutomatedListingViewModel.Action.UserClickedSuccessDialog) },
                        { Text(it) },
                    )
                    is ListingState.ListingFailure -> CommonDialog(
                        current.dialog,
                        { viewModel.handleAction(AutomatedListingViewModel.Action.UserClickedFailureDialog) },
                        { viewModel.handleAction(AutomatedListingViewModel.Action.UserClickedFailureDialog) },
                        { Text(it) },
                    )
                    else -> {}
                }
            }
        }
    }
}

/**
 * Centred column with a progress spinner and a line of text, spaced and padded by theme
 * dimensions.
 */
@Composable
fun emptyState() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.dimensions.screenPadding),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator()
        Text(
            text = stringResource(2131951678),
            color = AppTheme.colors.onSurface,
            style = AppTheme.typography.body,
        )
    }
}
