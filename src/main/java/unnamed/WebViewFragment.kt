package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.Composable

open class WebViewFragment : HiltFragmentBase6(), LockAwareScreen {

    lateinit var presenter: WebViewConfigurator

    lateinit var navigator: AppNavigator

    lateinit var url: String

    var webView: WebView? = null
    var bridge: BaseWebViewClient? = null

    val destination = UiDestination.WebPageShown.INSTANCE
    val retainState: Boolean = true

    override fun shouldRetainState(): Boolean = retainState

    override val screen: Route3 get() = destination

    override fun onAttach(context: Context) {
        super.onAttach(context)
        url = requireArguments().getString("webViewUrl")!!
        // A new client, bound to the current activity, is created on every attach; its link
        // handlers are attached to this fragment.
        bridge = BaseWebViewClient(requireActivity()).also { it.attachFragment(this) }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared after detach so the fragment no longer holds the WebView or the activity-bound
        // bridge.
        webView = null
        bridge = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView {
            ComposeWidget {
                WebViewContent()
            }
        }

    /**
     * The web screen: the page at the "webViewUrl" argument in the configured WebView with this
     * fragment's client, the refresh button when "refreshButton" asks for it; back walks the page's
     * history first, then leaves the screen.
     */
    @Composable
    private fun WebViewContent() {
        WebViewScreen(
            commonWebViewSettings = presenter,
            url = url,
            showNavigationIcon = requireArguments().getBoolean("refreshButton"),
            onBackClicked = { navigator.navigateBack() },
            onWebViewInitialized = { webView = it },
            client = bridge,
        )
    }
}
