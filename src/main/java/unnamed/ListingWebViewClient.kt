/*
 * Web view client for a listing form: it reports page completion to analytics and intercepts links
 * that use the exampleapp scheme. Such a link ends the form. A URL containing "succeeded" shows a
 * dialog, tracks success and asks the view model to process it. Any other URL on that scheme shows
 * an error snackbar, tracks failure and closes the listing. The base client handles all other
 * requests.
 */
package unnamed

import android.app.Activity
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.google.android.material.snackbar.Snackbar

internal class ListingWebViewClient(
    private val fragment: ListingFormFragment,
    private val listingId: String,
    private val index: Int,
    activity: Activity?,
) : BaseWebViewClient(activity!!) {

    override fun onPageFinished(view: WebView?, url: String?) {
        fragment.settingsStore.track(
            ListingWebEvent.PageFinished(listingId)
        )
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // When there is no request or URL, the decision is left to the base client alone.
        return if (request?.url != null) {
            // The base client decides first; the scheme is checked only when it returns false.
            super.shouldOverrideUrlLoading(view, request) || when {
                // The web form reports its result through the app scheme.
                request.url.scheme == "exampleapp" -> {
                    // The match can fall anywhere in the URL string, including the path or query.
                    if (request.url.toString().contains("succeeded")) {
                        DialogLauncher.show(
                            fragment,
                            CommonDialogData(
                                UiText.ResourceText(2131952325),
                                UiText.ResourceText(2131952324, listingId),
                                2131231201
                            ),
                            0
                        )
                        fragment.settingsStore.track(ListingAnalyticsEvent.WebFormSucceeded(listingId, index))
                        fragment.viewModel.handleAction(
                            ListingFormViewModel.Action.ProcessWebListingSuccess(
                                listingId,
                                index
                            )
                        )
                    } else {
                        Snackbar.make(
                            fragment.binding.root,
                            R.string.message_general_error,
                            Snackbar.LENGTH_SHORT,
                        ).show()
                        fragment.settingsStore.track(ListingWebEvent.Failure(listingId, index))
                        fragment.viewModel.handleAction(
                            ListingFormViewModel.Action.CloseListing(
                                listingId,
                                index
                            )
                        )
                    }
                    // Returning true stops the WebView from loading the app-scheme URL itself.
                    true
                }

                else -> false
            }
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }

}
