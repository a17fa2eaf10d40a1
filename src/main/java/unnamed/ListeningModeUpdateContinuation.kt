/*
 * Logs the start, fetches the sign listing for it, then sends ListingSuccessful; if the fetch
 * throws, no event is sent.
 */
package unnamed

internal class ListeningModeUpdateContinuation(
    private val owner: ListeningModeViewModel,
    val start: String,
) {

    suspend operator fun invoke() {
        owner.analytics.onStart(start)
        owner.useCase.fetchSignListing(start)
        owner.events.send(ListeningModeViewModel.ViewEvent.ListingSuccessful)
    }
}
