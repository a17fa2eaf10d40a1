/*
 * Drives a WebView through a listing flow. Four methods just load the given start, auth, listing
 * or logout URL. readPageResult runs MANUAL_START_SCRIPT and passes its result to a
 * JsResultForwarder built from this controller and the caller's callback. postListingData injects
 * a fetch-based POST whose outcome comes back through a page object named Bridge.
 */
package unnamed

import android.webkit.WebView
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import se.elnefen.clinic.service.models.Listing1177PostData
import unnamed.BankIdScripts.MANUAL_START_SCRIPT

internal class WebViewController : AutomatedListingService {
    val bankIdRedirectPattern = "bankid:\\/\\/\\/\\?autostarttoken=[^&']+&redirect=".toRegex()

    override fun loadStartUrl(webView: WebView, startUrl: String) {
        webView.loadUrl(startUrl)
    }

    override fun loadAuthUrl(webView: WebView, authUrl: String) {
        webView.loadUrl(authUrl)
    }

    override fun loadListingPage(webView: WebView, listingUrl: String) {
        webView.loadUrl(listingUrl)
    }

    override fun loadLogoutUrl(webView: WebView, logoutUrl: String) {
        webView.loadUrl(logoutUrl)
    }

    override fun readPageResult(webView: WebView, onResult: JsResultCallback) {
        val resultHandler = JsResultForwarder(this@WebViewController, onResult)
        webView.evaluateJavascript(MANUAL_START_SCRIPT, resultHandler)
    }

    override fun postListingData(webView: WebView, listingUrl: String, listingData: Listing1177PostData) {
        // listingUrl is embedded through JsonPrimitive, so it appears as a quoted, escaped string
        // literal, and listingData is embedded as a JSON object literal. A response that is not ok
        // reaches only onListingError, with its status and parsed body, and an ok one reaches
        // onListingResult. A failed fetch or an unparsable body ends in catch and also goes to
        // onListingError.
        webView.evaluateJavascript(
            """
        function postData(url = '', data = {}) {
            return fetch(url, {
                method: 'POST',
                headers: {
                    'Content-Type': 'application/json'
                },
                body: JSON.stringify(data)
            })
            .then(response => {
                if (!response.ok) {
                    return response.json()
                    .then(data => {
                        Bridge.onListingError(JSON.stringify({
                            statusCode: response.status,
                            message: 'Response was not ok',
                            data: data
                        }));
                    });
                }

                return response.json()
                .then(data => {
                    Bridge.onListingResult(JSON.stringify({
                        statusCode: response.status,
                        data: data
                    }));
                });
            })
            .catch(error => {
                Bridge.onListingError(JSON.stringify(error));
                return error;
            });
        }

        (async function() { await postData(
            ${JsonPrimitive(listingUrl)},
            ${Json.encodeToJsonElement(Listing1177PostData.serializer(), listingData).jsonObject});
        })();
        """.trim(),
            ListingScriptCallback()
        )
    }
}
