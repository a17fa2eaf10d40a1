package unnamed

import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The terms of use: the page in a web view under a back button, and an accept button when the
 * fragment was opened with one. Accepting sets the fragment's "terms_accepted" result; both ways
 * out leave the screen.
 */
@Composable
fun TermsContent(
    fragment: TermsFragment,
    viewModel: TermsViewModel = viewModel(),
) {
    val state by viewModel.uiState.collectAsState()

    LaunchedEffect(viewModel) {
        viewModel.navigationEvents.collect { event ->
            when (event) {
                TermsViewModel.NavigationEvent.NavigateBack -> fragment.parentFragmentManager.popBackStack()
                TermsViewModel.NavigationEvent.NavigateAcceptAndBack -> {
                    AcceptTermsLambda(fragment).invoke()
                    fragment.parentFragmentManager.popBackStack()
                }
            }
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        BackArrowIcon(onClick = { viewModel.handleAction(TermsViewModel.Action.UserPressedNavigateBack) })
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // A page fitted to the web view is laid out at its overview width.
                    settings.loadWithOverviewMode = state.fitWebpage
                    settings.useWideViewPort = state.fitWebpage
                    loadUrl(state.urlToLoad)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        )
        if (state.showAcceptButton) {
            AppButton(
                text = stringResource(R.string.accept),
                onClick = { viewModel.handleAction(TermsViewModel.Action.OnAcceptClicked) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.spacing.screenHorizontal),
            )
        }
    }
}
