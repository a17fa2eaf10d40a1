/*
 * Shows a journal part in a WebView under a top bar with a back button, with a loading overlay
 * that fades out once a page has finished. Three state values are shared between the handlers. The
 * page-finished handler clears both loading flags, and the app-link handler sets them again before
 * passing the link on. When a finished page starts with the start URL and the category is not
 * Authentication, the handler loads that category's own page instead, so the overlay stays up
 * until that page finishes. In preview mode a plain text label is drawn in place of the WebView.
 */
package unnamed

import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.activity.compose.BackHandler
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import android.webkit.WebView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.platform.LocalInspectionMode

@Composable
fun WebViewScreen(
    destination: JournalCategory,
    onBackClicked: () -> Unit,
    handleUri: (Uri) -> Unit,
    modifier: Modifier = Modifier,
    url: String = "https://journalen.1177.se/Dashboard",
) {
    // Starts true so the overlay covers the WebView from the first frame until a page finishes.
    val isLoadingIndicatorVisible = remember { mutableStateOf(true) }
    val isError = remember { mutableStateOf(false) }
    // Drives the label inside the overlay. It starts false, the app-link handler sets it, and a
    // finished page clears it.
    val isWebViewLoading = remember { mutableStateOf(false) }
    // Remembered per onBackClicked so BackHandler gets a stable lambda. System back then does the
    // same as the top bar button.
    val registerVariables = remember(onBackClicked) { { onBackClicked() } }
    BackHandler(
        onBack = registerVariables,
    )
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { BackIconContent(destination) },
                navigationIcon = { BackButton(onBackClicked) },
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
                // Preview and tooling renders have no real WebView, so a text label is drawn
                // instead.
                if (LocalInspectionMode.current) {
                    val textColor = LocalAppColors.current.onBackground
                    BasicText(
                        text = "Web View Container",
                        color = { textColor },
                    )
                } else {
                    // Keyed on destination and url, so a handler with the new target is built when
                    // either changes. Otherwise the remembered one is reused across
                    // recompositions.
                    val pageLoadHandler = remember(destination, url) {
                        WebViewFactoryLambda(
                            journalCategory = destination,
                            url = url,
                            isLoading = isWebViewLoading,
                            isLoadingIndicatorVisible = isLoadingIndicatorVisible,
                            isError = isError,
                        )
                    }
                    // The parameter names cross over: its isWebViewLoading receives the overlay
                    // flag and its isLoading the label flag. Both are set to true when it runs.
                    val uriLoadHandler = remember(handleUri) {
                        UrlLoadHandler(
                            delegate = handleUri,
                            isWebViewLoading = isLoadingIndicatorVisible,
                            isLoading = isWebViewLoading,
                        )
                    }

                    // The client gets pageLoadHandler as onPageLoaded, uriLoadHandler as
                    // onAppSchema and the no-op handler as onUrlLoading.
                    WebViewHost(
                        client = PageLoadListenerClient(
                            onPageLoaded = pageLoadHandler,
                            onUrlLoading = NoOpWebViewClientHandler,
                            onAppSchema = uriLoadHandler,
                        ),
                        modifier = Modifier.fillMaxSize(),
                    )
                }

                // Placed after the WebView in the Box so it draws on top. It fades out over 300 ms
                // when the overlay flag turns false.
                AnimatedVisibility(
                    visible = isLoadingIndicatorVisible.value,
                    exit = fadeOut(
                        animationSpec = tween(durationMillis = 300),
                    ),
                ) { LoadingLabelContent(isVisibleState = isWebViewLoading) }
            }
        },
    )
}

@Composable
fun WebViewHost(
    client: PageLoadListenerClient,
    modifier: Modifier = Modifier,
) {
    // Remembered per client. AndroidView runs its factory when the view is first created, not on
    // every recomposition.
    val factory = remember(client) { WebViewFactoryLambda2(webClient = client) }
    AndroidView(
        factory = { context -> factory.invoke(context) },
        modifier = modifier,
    )
}

/** The top bar title: the name of the journal part shown. */
@Composable
fun BackIconContent(destination: JournalCategory) {
    Text(text = stringResource(destination.resourceId))
}

/**
 * Runs as each page finishes. The journal start page (url) is reached once the user has signed
 * in: the asked part of the journal is opened from there. Any other page is shown, and the loading
 * indicator goes.
 */
class WebViewFactoryLambda(
    private val journalCategory: JournalCategory,
    private val url: String,
    private val isLoading: MutableState<Boolean>,
    private val isLoadingIndicatorVisible: MutableState<Boolean>,
    isError: MutableState<Boolean>,
) : (WebView, String) -> Unit {
    override fun invoke(view: WebView, pageUrl: String) {
        // Example: for a category other than Authentication, a finished page whose address begins
        // with url leads to loading journalCategory.url. The flags stay true, so the overlay
        // remains until that page finishes. For Authentication the start page is shown as it is.
        if (pageUrl.startsWith(url) && journalCategory != JournalCategory.Authentication) {
            view.loadUrl(journalCategory.url)
            return
        }
        // Any other finished page clears both flags, which hides the overlay and its label.
        isLoading.value = false
        isLoadingIndicatorVisible.value = false
    }
}

/**
 * An app link in the page (the BankID app is opened this way) goes to delegate; the loading
 * indicator shows with its label until the next page finishes.
 */
class UrlLoadHandler(
    private val delegate: (Uri) -> Unit,
    private val isWebViewLoading: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
) : (WebView, Uri) -> Unit {
    override fun invoke(view: WebView, uri: Uri) {
        // Both flags are set before the delegate runs, so the overlay and its label show again
        // until the next page finishes.
        isWebViewLoading.value = true
        isLoading.value = true
        delegate(uri)
    }
}
