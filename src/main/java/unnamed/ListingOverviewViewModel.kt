package unnamed

import androidx.lifecycle.ViewModel

/**
 * The listing overview's view model as the app graph builds it: analytics, the chat SDK and the
 * profile JSON builder. No screen reads a member of it yet.
 */
class ListingOverviewViewModel(
    private val analytics: EventDispatcher,
    private val carealot: CarealotApi,
    private val profileJsonBuilder: CreateProfileJsonBuilder,
) : ViewModel()
