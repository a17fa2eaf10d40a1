/*
 * Routes each finished page load in the WebView to one callback, chosen by matching substrings of
 * the loaded URL. Login-area pages get a script injected, and its result goes to an
 * AuthStateCallback that is handed this client and the view. Sign, user-list and logout pages call
 * their handlers directly, and any other URL goes to onUnknownPage.
 */
package unnamed

import android.webkit.WebView
import android.webkit.WebViewClient

public class AuthWebViewClient(
    @JvmField public val onAuthorized: (WebView) -> Unit,
    @JvmField public val onUnauthorized: (webView: WebView, code: String) -> Unit,
    @JvmField public val onSign: (WebView) -> Unit,
    @JvmField public val onListUser: (WebView) -> Unit,
    @JvmField public val onLogout: (WebView) -> Unit,
    @JvmField public val onUnknownPage: (url: String) -> Unit
) : WebViewClient() {
    public override fun onPageFinished(view: WebView?, s: String?) {
        Logger.log("Loaded url " + s)
        // A null view or URL returns early, so super.onPageFinished is skipped for it.
        if (view == null || s == null) {
            return
        }

        // The branches are tested in order and the first match wins; the false argument makes
        // every match case-sensitive.
        if (s.contains(".1177.se/mvk/", false) || s.contains(
                "1177.se/mvk/login/login",
                false
            )
        ) {
            // Inject the auth-state script; its result is reported back through the callback
            view.evaluateJavascript(BankIdScripts.BANKID_LINK_SCRIPT, AuthStateCallback(this, view))
        } else if (s.contains(
                "funktionstjanster.se/mg-local/auth/ccp19/grp/this",
                false
            )
        ) {
            onSign(view)
        } else if (s.contains("listning.1177.se", false)) {
            onListUser(view)
        } else if (s.contains("1177.se/mvk/login/logout", false)) {
            onLogout(view)
        } else {
            onUnknownPage(s)
        }

        super.onPageFinished(view, s)
    }
}
