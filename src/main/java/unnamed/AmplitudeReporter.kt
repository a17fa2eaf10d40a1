/*
 * Turns session callbacks into analytics events and passes each one to the tracker's trackEvent.
 * The progress, start and open callbacks wrap the listing in a matching event object. Results are
 * already attribute sets, so they are forwarded as they are. Errors are mapped by subtype to an
 * event that carries the clinic, plus the exception message for data-loading and script errors.
 */
package unnamed

import unnamed.ListeningModeViewModel.ListingError

internal class AmplitudeReporter(public val amplitude: AnalyticsTracker4) : SessionCallbacks {
    override fun onProgress(progress: Int, listing: String) {
        val progressEvent = ProgressEvent(listing, progress)
        amplitude.trackEvent(progressEvent)
    }

    override fun onStart(listing: String) {
        val startEvent = StartEvent(listing)
        amplitude.trackEvent(startEvent)
    }

    override fun trackOpen(listing: String) {
        val onFinishEvent = CallToActionListingPressed1177Listening(listing)
        amplitude.trackEvent(onFinishEvent)
    }

    override fun onResult(data: NamedAttributes) {
        amplitude.trackEvent(data)
    }

    override fun onError(listingError: ListeningModeViewModel.ListingError) {
        val error: NamedAttributes = when (listingError) {
            is ListingError.EventParsingFailed -> ParsingErrorEvent(listingError.clinic)
            is ListingError.GetDataError -> {
                // A null exception message becomes an empty string, so the event always receives a
                // non-null message.
                val message: String = listingError.loadingException.message ?: ""
                GetDataErrorEvent(listingError.clinic, message)
            }
            is ListingError.ScriptError -> {
                val message = listingError.scriptError.message.orEmpty()
                ScriptErrorEvent(listingError.clinic, message)
            }
            is ListingError.SignFailError -> TODO()
        }

        amplitude.trackEvent(error)
    }
}
