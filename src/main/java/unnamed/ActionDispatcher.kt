/*
 * Adapts the view model to a no-argument function that reports a reminder button click as a banner
 * event.
 */
package unnamed

internal class ActionDispatcher(private val viewModel: BusinessHoursBannerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.notifyEvent(BusinessHoursBannerViewModel.BannerEvent.ReminderButtonClicked)
    }
}
