package unnamed

import android.webkit.WebView
import se.elnefen.clinic.service.models.Listing1177PostData

/**
 * Receives the BankID autostart link read from the signing page, or the failure to read it.
 */
typealias JsResultCallback = (kotlin.Result<String>) -> Unit

/**
 * Drives the national portal's pages in a WebView for the automated listing flow
 * (AutomatedListingViewModel); WebViewController is the implementation.
 */
interface AutomatedListingService {
    fun loadStartUrl(webView: WebView, startUrl: String)

    fun loadAuthUrl(webView: WebView, authUrl: String)

    fun loadListingPage(webView: WebView, listingUrl: String)

    fun loadLogoutUrl(webView: WebView, logoutUrl: String)

    /** Reads the page's manual-start BankID link and hands it to onResult. */
    fun readPageResult(webView: WebView, onResult: JsResultCallback)

    /** Posts the listing from inside the page; the outcome comes back through the page bridge. */
    fun postListingData(webView: WebView, listingUrl: String, listingData: Listing1177PostData)
}
