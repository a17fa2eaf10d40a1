/*
 * Hosts a web view screen driven by ListeningModeViewModel. On first composition it sends
 * StartListing with the clinic id. One-shot events from eventFlow either navigate back or switch
 * the caller's navigation block on and off. The collected state then decides what
 * ListeningModeContent shows: the web view once both startUrl and script have arrived, otherwise a
 * spinner. A data error adds a dialog whose only way out is leaving the screen.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import java.net.URL
import kotlinx.coroutines.flow.collectLatest

@Composable
internal fun ListeningModeScreen(
    clinicId: String,
    onBackPressed: () -> Unit,
    onProhibitNavigation: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ListeningModeViewModel = viewModel()
) {
    // Keyed on viewModel alone, so StartListing is sent once per ViewModel instance each time this
    // enters composition. A later change to clinicId does not send it again. onDispose does
    // nothing, so leaving composition undoes nothing.
    DisposableEffect(key1 = viewModel, effect = {
        viewModel.handleAction(ListeningModeViewModel.ListeningAction.StartListing(clinicId))
        onDispose { }
    })

    // External authentication blocks the caller's navigation until ExternalAuthenticationFinished lifts the
    // block. Other events are ignored here.
    LaunchedEffect(key1 = viewModel, block = {
        viewModel.eventFlow.collectLatest { event ->
            when (event) {
                is ListeningModeViewModel.ViewEvent.NavigateBack -> onBackPressed()
                is ListeningModeViewModel.ViewEvent.ExternalAuthenticationFinished -> onProhibitNavigation(false)
                is ListeningModeViewModel.ViewEvent.ExternalAuthenticationStarted -> onProhibitNavigation(true)
                else -> Unit
            }
        }
    })

    // Each new state emission recomposes from here, so the content switches from spinner to web
    // view as soon as both startUrl and listeningData.script are non-null.
    val state by viewModel.state.collectAsState()
    // Back presses from the top bar and the system go to the ViewModel as BackPressed rather than
    // straight to onBackPressed. Leaving then happens only when the ViewModel answers with
    // NavigateBack. JavaScript interface posts are passed on unchanged.
    ListeningModeContent(
        startUrl = state.startUrl,
        script = state.listeningData?.script,
        webClient = viewModel.webBridge,
        onBackPressed = {
            viewModel.handleAction(ListeningModeViewModel.ListeningAction.BackPressed)
        },
        onJavaInterfacePost = {
            viewModel.handleAction(ListeningModeViewModel.ListeningAction.JavaScriptInterfaceUpdate(it))
        },
        modifier = modifier,
    )

    // Accepting or dismissing calls onBackPressed directly, bypassing the ViewModel. The web
    // content stays composed underneath while the dialog is shown.
    if (state.getDataError != null) {
        ErrorDialog(
            text = stringResource(R.string.authentication_error_generic),
            onAccept = { onBackPressed() },
            onDismiss = { onBackPressed() }
        )
    }
}

@Composable
fun ListeningModeContent(
    startUrl: URL?,
    script: String?,
    webClient: WebAuthBridge,
    onBackPressed: () -> Unit,
    onJavaInterfacePost: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    ScreenBackground(AppTheme.colors.background)
    Scaffold(
        modifier = modifier,
        topBar = {
            AppTopBar(
                title = {},
                navigationIcon = { BackButton(onClick = onBackPressed) },
                backgroundColor = AppTheme.colors.background,
                elevation = 0,
            )
        },
    ) { scaffoldPadding ->
        BackHandler { onBackPressed() }
        // The web view needs both the start URL and the script. Until both are present, the
        // loading spinner is shown instead.
        if (startUrl != null && script != null) {
            // Scaffold padding keeps the web view below the top bar. The same webClient bridge
            // instance from the ViewModel is passed on each recomposition.
            ListeningWebView(
                startUrl = startUrl,
                script = script,
                webClient = webClient,
                onJavaInterfacePost = onJavaInterfacePost,
                modifier = Modifier.fillMaxSize().padding(paddingValues = scaffoldPadding)
            )
        } else {
            Box(
                modifier = Modifier.fillMaxSize().padding(scaffoldPadding),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }
    }
}
