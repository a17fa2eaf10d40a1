package unnamed

import unnamed.ListeningModeViewModel.ListingError

public class AmplitudeReporter(public val amplitude: AnalyticsTracker) : SessionCallbacks {
    override fun onProgress(progress: Int, listing: String) {
        val progressEvent = ProgressEvent(listing, progress)
        amplitude.trackEvent(progressEvent)
    }

    override fun onStart(listing: String) {
        val startEvent = StartEvent(listing)
        amplitude.trackEvent(startEvent)
    }

    override fun onFinish(listing: String) {
        val onFinishEvent = CtaListingPressedEvent(listing)
        amplitude.trackEvent(onFinishEvent)
    }

    override fun onResult(listingError: ListeningModeViewModel.ListingError) {
        // Each error kind maps to its own event, always carrying the clinic.
        val error: NamedAttributes = when (listingError) {
            is ListingError.ParsingError -> ParsingErrorEvent(listingError.clinic)
            is ListingError.GetDataError -> {
                // A missing exception message is sent as an empty string.
                val message: String = listingError.loadingException.message ?: ""
                GetDataErrorEvent(listingError.clinic, message)
            }
            is ListingError.ScriptError -> {
                // Same rule as above: a null message becomes empty.
                val message = listingError.scriptError.message.orEmpty()
                ScriptErrorEvent(listingError.clinic, message)
            }
            is ListingError.NoClinicError -> TODO()
        }

        amplitude.trackEvent(error)
    }
}
