/*
 * Base WebViewClient that logs page starts and load errors and lets a set of UrlHandler objects
 * claim link navigations before the WebView loads them. The handler set comes from a Hilt entry
 * point on the activity's application context. It is resolved once, on the first attachFragment
 * call or navigation. attachFragment passes a fragment to every handler, and
 * shouldOverrideUrlLoading asks the handlers in set iteration order.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import dagger.hilt.EntryPoints

open class BaseWebViewClient(@JvmField val activity: Activity) : WebViewClient() {

    interface HandlersEntryPoint {
        fun urlHandlers(): UrlHandlerSet
    }

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads resolve the entry point
     * only once.
     */
    @JvmField
    val lazyHandlers: Lazy<Set<UrlHandler>> =
        lazy {
            EntryPoints.get(
                activity.applicationContext,
                HandlersEntryPoint::class.java,
            ).urlHandlers()
        }

    fun attachFragment(fragment: Fragment) {
        lazyHandlers.value.forEach { it.attach(fragment) }
    }

    final override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        Logger.debug("BaseWebViewClient page started $url")
        super.onPageStarted(view, url, favicon)
    }

    final override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        Logger.debug("BaseWebViewClient received error: $error")
        super.onReceivedError(view, request, error)
    }

    final override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
        Logger.debug("BaseWebViewClient received Http error: $errorResponse")
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        if (request?.url != null) {
            for (handler in lazyHandlers.value) {
                // The first handler that returns true stops the loop and tells the WebView not to
                // load the URL itself; later handlers are not asked.
                if (handler.handle(request.url, activity)) {
                    return true
                }
            }
        }
        // Reached when the request or its URL is null, or when no handler claims the URL.
        return super.shouldOverrideUrlLoading(view, request)
    }
}
