/*
 * Shows a web page in a scaffold whose top bar holds back navigation and reload actions.
 * WebViewScreen keeps the created WebView in a holder once the creation callback fires. System
 * back and the top-bar back button then step back through the page history before falling through
 * to the caller's handler, and reload acts on that same view. WebViewContent builds the bar,
 * tracks a loading flag and hosts the view through AndroidView with a factory and a URL update
 * step.
 */
package unnamed

import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun WebViewScreen(
    commonWebViewSettings: WebViewConfigurator,
    url: String,
    showNavigationIcon: Boolean = false,
    integer: Int? = null,
    enabled: Boolean = true,
    onBackClicked: () -> Unit,
    onWebViewInitialized: (WebView) -> Unit,
    client: BaseWebViewClient?
) {
    // Empty until the creation callback stores the view; while it is empty, back goes straight to
    // onBackClicked and reload does nothing.
    val webViewHolder = ValueBox<WebView>()

    val handleOnBackClicked = {
        val webView = webViewHolder.value
        if (webView != null && webView.canGoBack()) {
            // Back is consumed inside the page history while that history has entries.
            webView.goBack()
        } else {
            onBackClicked()
        }
    }

    BackHandler(onBack = { handleOnBackClicked() })

    val handleOnWebViewInitialized = { webView: WebView ->
        webViewHolder.value = webView
        onWebViewInitialized(webView)
    }

    val handleOnReloadClicked: () -> Unit = {
        val webView = webViewHolder.value
        webView?.reload()
    }

    WebViewContent(
        onBackClicked = { handleOnBackClicked() },
        onCreated = handleOnWebViewInitialized,
        client = client,
        onReload = handleOnReloadClicked,
        url = url,
        showNavigationIcon = showNavigationIcon,
        integer = integer,
        enabled = enabled,
        commonWebViewSettings = commonWebViewSettings
    )
}

@Composable
fun WebViewContent(
    onBackClicked: () -> Unit,
    onCreated: (WebView) -> Unit,
    client: BaseWebViewClient?,
    onReload: () -> Unit,
    url: String,
    showNavigationIcon: Boolean,
    integer: Int?,
    enabled: Boolean,
    commonWebViewSettings: WebViewConfigurator? = null
) {
    // neverEqualPolicy makes every write count as a change, so writing the same value again still
    // notifies readers. The flag starts true and is shared with the top-bar actions and the view
    // factory.
    val isLoading = remember { mutableStateOf(true, neverEqualPolicy<Boolean>()) }

    val backgroundColor = LocalAppColors.current.background

    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    BackNavigationIcon(onBack = onBackClicked)
                },
                actions = {
                    TopAppBarContent3(
                        showNavigationIcon = showNavigationIcon,
                        onReload = onReload,
                        isLoading = isLoading
                    )
                },
                backgroundColor = LocalAppColors.current.background
            )
        },
        backgroundColor = backgroundColor,
        content = { paddingValues ->
            val updateUrlEffect = remember(url, onCreated) {
                // Remembered by url and onCreated, so a new update step is built only when either
                // of them changes.
                WebViewUrlLoader(url = url, callback = onCreated)
            }

            AndroidView(
                factory = WebViewFactory3(
                    commonWebViewSettings,
                    client,
                    integer,
                    enabled,
                    onCreated,
                    isLoading
                ),
                modifier = Modifier.padding(paddingValues).fillMaxSize(),
                update = updateUrlEffect
            )
        }
    )
}
