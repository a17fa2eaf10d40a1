package unnamed

import androidx.compose.foundation.text.BasicText
import androidx.compose.material.TopAppBar
import androidx.activity.compose.BackHandler as BackHandlerEffect
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.platform.LocalInspectionMode as LocalFlag

@Composable
fun WebViewScreen(
    destination: JournalCategory,
    onBackClicked: () -> Unit,
    handleUri: (Uri) -> Unit,
    modifier: Modifier = Modifier,
    url: String = "https://journalen.1177.se/Dashboard",
) {
    // The indicator is shown from the first frame, before any page load has reported.
    val isLoadingIndicatorVisible = remember { mutableStateOf(true) }
    val isError = remember { mutableStateOf(false) }
    val isWebViewLoading = remember { mutableStateOf(false) }
    // Keyed on onBackClicked, so the back handler gets a new lambda only when that callback
    // changes.
    val registerVariables = remember(onBackClicked) { { onBackClicked() } }
    BackHandlerEffect(
        onBack = registerVariables,
    )
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { BackIconContent(destination) },
                navigationIcon = { ActionButtonLambda(onBackClicked) },
                backgroundColor = LocalAppColors.current.primary,
                contentColor = LocalAppColors.current.onPrimary,
                elevation = 0.dp,
            )
        },
        content = { paddingValues ->
            val mod = Modifier
                .fillMaxSize()
                .padding(paddingValues = paddingValues)
                .background(LocalAppColors.current.background)
            Box(modifier = mod) {
                // With the flag set, only placeholder text is drawn and no handler touches the
                // loading states, so the indicator stays visible.
                if (LocalFlag.current) {
                    BasicText(
                        text = "Web View Container",
                        color = LocalAppColors.current.onBackground,
                    )
                } else {
                    // A new handler is built only when destination or url changes; otherwise the
                    // same one survives recomposition.
                    val pageLoadHandler = remember(destination, url) {
                        WebViewFactoryLambda(
                            journalCategory = destination,
                            url = url,
                            isLoading = isWebViewLoading,
                            isLoadingIndicatorVisible = isLoadingIndicatorVisible,
                            isError = isError,
                        )
                    }
                    // Receives the same two state holders as the page handler, with
                    // isLoadingIndicatorVisible passed as isWebViewLoading and isWebViewLoading as
                    // isLoading.
                    val uriLoadHandler = remember(handleUri) {
                        UrlLoadHandler(
                            delegate = handleUri,
                            isWebViewLoading = isLoadingIndicatorVisible,
                            isLoading = isWebViewLoading,
                        )
                    }

                    WebViewHost(
                        client = PageLoadListenerClient(
                            handleAppSchema = pageLoadHandler,
                            handleWebResourceError = NoOpWebViewClientHandler,
                            handleUri = uriLoadHandler,
                        ),
                        modifier = Modifier.fillMaxSize(),
                    )
                }

                // The indicator fades out over 300 ms once it is hidden.
                AnimatedVisibility(
                    visible = isLoadingIndicatorVisible.value,
                    exit = AnimationDefaults.alphaTransition(
                        animationTypeTween = tween(durationMillis = 300),
                    ),
                ) { LoadingLabelContent(isLoadFailed = isWebViewLoading) }
            }
        },
    )
}

@Composable
fun WebViewHost(
    client: PageLoadListenerClient,
    modifier: Modifier = Modifier,
) {
    // AndroidView calls its factory only when the view is first created, so a later client does
    // not reach a WebView that already exists.
    val factory = remember(client) { WebViewFactoryLambda2(client = client) }
    AndroidView(
        factory = factory,
        modifier = modifier,
    )
}
