package unnamed

import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * The asset sheet's content: the asset its arguments name, in a web view that settings configures.
 * A link that the href map names goes to onLinkClicked instead of loading; the close button calls
 * onClose.
 */
@Composable
fun AssetWebView(
    settings: WebViewConfigurator,
    onLinkClicked: (String) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsState()
    Column(modifier = modifier.fillMaxWidth()) {
        IconButton(onClick = onClose) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
        if (uiState.toolbarTitle.isNotBlank()) {
            Text(text = uiState.toolbarTitle, modifier = Modifier.padding(horizontal = 16.dp))
        }
        AndroidView(
            factory = { context ->
                WebView(context).also { webView ->
                    // The client needs the hosting activity; the sheet is always shown in one.
                    settings.configure(
                        webView = webView,
                        webClient = UrlInterceptingWebViewClient(uiState, onLinkClicked, {}, context.findActivity()!!),
                    )
                    webView.loadUrl(uiState.assetUri)
                }
            },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
