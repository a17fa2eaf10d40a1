/*
 * Receives listing outcomes from WebView JavaScript and forwards them to Kotlin callbacks on the
 * UI thread. A result string is parsed as ListingPostResponse JSON; only a successful, created
 * listing reaches onListedSuccess, and every other outcome, parse errors included, goes through
 * onListingError.
 */
package se.elnefen.listing.automated

import android.app.Activity
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import unnamed.ErrorLogger
import unnamed.Logger
import unnamed.OpenWebViewAction

class WebViewBridge(
    private val onListedSuccess: OpenWebViewAction,
    private val onFailure: ErrorLogger,
    activity: FragmentActivity
) {

    private val activity: Activity = activity

    /**
     * JavaScript interface calls arrive off the main thread, hence the hop to runOnUiThread before
     * invoking the callback.
     */
    @JavascriptInterface
    fun onListingError(error: String) {
        activity.runOnUiThread {
            onFailure(error)
        }
    }

    @JavascriptInterface
    fun onListingResult(result: String) {
        result.runCatching {
            // The default Json rejects unknown keys, so any extra field in the payload ends up in
            // onFailure.
            Json.decodeFromString<ListingPostResponse>(result)
        }.onSuccess {
            Logger.debug("Listing on success callback, response: $it")

            // requestCreated is not checked; for example, statusCode 201 with listingCreated false
            // is still reported as an error.
            if (it.statusCode == 201 && it.data.listingCreated) {
                activity.runOnUiThread {
                    onListedSuccess()
                }
            } else {
                onListingError("Listing status response OK, status or listing created failed")
            }
        }.onFailure {
            Logger.error("Listing failed, error: $it")
            onListingError(it.toString())
        }
    }

    @Serializable
    data class ListingPostData(
        @SerialName("listingCreated") val listingCreated: Boolean,
        @SerialName("requestCreated") val requestCreated: Boolean
    )

    @Serializable
    data class ListingPostResponse(
        @SerialName("statusCode") val statusCode: Int,
        @SerialName("data") val data: ListingPostData
    )
}
